/*
 * Item that works as a portable furnace. On the server, using it builds a PocketFurnaceState from
 * the held stack and opens a PocketFurnaceMenu tied to the inventory slot the stack sits in. Each
 * inventory tick of a stack carried by a non-spectator player advances a state built the same way,
 * so smelting goes on while the item is carried. The tooltip reads the stack's stored contents to
 * list its input, fuel and output.
 */
package com.ixtaro.pocketfurnace.item;

import com.ixtaro.pocketfurnace.furnace.FurnaceContents;
import com.ixtaro.pocketfurnace.furnace.FurnaceKind;
import com.ixtaro.pocketfurnace.furnace.ModComponents;
import com.ixtaro.pocketfurnace.furnace.PocketFurnaceState;
import com.ixtaro.pocketfurnace.menu.PocketFurnaceMenu;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class PocketFurnaceItem extends Item {

    /**
     * Passed to both the state and the menu, and its title names the opened menu.
     */
    private final FurnaceKind kind;

    public PocketFurnaceItem(Item.Properties properties, FurnaceKind kind) {
        super(properties);
        this.kind = kind;
    }

    public FurnaceKind kind() {
        return kind;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel serverLevel) {
            ItemStack stack = player.getItemInHand(hand);
            // Main hand maps to the selected hotbar index and off hand to the offhand constant;
            // the menu locks this index and checks the furnace is still held there.
            int slot = hand == InteractionHand.MAIN_HAND
                    ? player.getInventory().getSelectedSlot()
                    : Inventory.SLOT_OFFHAND;
            // Only built on the server; the client branch does nothing but still returns SUCCESS
            // below.
            PocketFurnaceState state = PocketFurnaceState.of(stack, kind, serverLevel);
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, p) -> new PocketFurnaceMenu(containerId, inventory, kind, state, slot),
                    kind.title));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {
        // Only players who are not spectators advance the furnace; any other owning entity leaves
        // it idle.
        if (owner instanceof Player player && !player.isSpectator()) {
            PocketFurnaceState.of(stack, kind, level).tick(level, player);
        }
    }

    /**
     * Whether {@code stack} is the furnace backing {@code player}'s currently open furnace menu.
     */
    public static boolean isOpenIn(ItemStack stack, Player player) {
        return player.containerMenu instanceof PocketFurnaceMenu menu && menu.isFurnace(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context,
            TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, builder, flag);
        // A stack without the contents component falls back to EMPTY, so a new furnace shows the
        // empty line.
        FurnaceContents contents = stack.getOrDefault(ModComponents.CONTENTS.get(), FurnaceContents.EMPTY);
        ItemStack input = contents.input();
        ItemStack fuel = contents.fuel();
        ItemStack result = contents.result();

        // The empty line appears only when all three slots are empty; otherwise each non-empty
        // slot gets its own coloured line.
        if (input.isEmpty() && fuel.isEmpty() && result.isEmpty()) {
            builder.accept(Component.translatable("tooltip.pocketfurnace.empty").withStyle(ChatFormatting.GRAY));
        } else {
            line(builder, "tooltip.pocketfurnace.smelting", input, ChatFormatting.GOLD);
            line(builder, "tooltip.pocketfurnace.fuel", fuel, ChatFormatting.RED);
            line(builder, "tooltip.pocketfurnace.output", result, ChatFormatting.GREEN);
        }
        // The hint is added in both cases.
        builder.accept(Component.translatable("tooltip.pocketfurnace.hint").withStyle(ChatFormatting.DARK_GRAY));
    }

    private static void line(Consumer<Component> builder, String key, ItemStack stack, ChatFormatting color) {
        if (!stack.isEmpty()) {
            // The key receives the count then the item name as arguments, for example 3 and the
            // smelted item's name.
            builder.accept(Component.translatable(key, stack.getCount(), stack.getHoverName()).withStyle(color));
        }
    }
}
