package com.ixtaro.pocketfurnace.menu;

import com.ixtaro.pocketfurnace.furnace.FurnaceKind;
import com.ixtaro.pocketfurnace.furnace.PocketFurnaceState;

import net.minecraft.network.protocol.game.ClientboundSetPlayerInventoryPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * The pocket furnace GUI, backed by the carried stack's {@link PocketFurnaceState}.
 *
 * <p>The player-inventory slot holding the furnace itself is replaced by a
 * {@link LockedSlot} so the item cannot be moved while the menu is open, and the
 * result slot is replaced by a {@link ResultSlot} that also awards used recipes
 * and experience.
 */
public class PocketFurnaceMenu extends AbstractFurnaceMenu {

    public PocketFurnaceMenu(int containerId, Inventory playerInventory, FurnaceKind kind,
                             PocketFurnaceState state, int furnaceInventorySlot) {
        super(kind.menuType, kind.inputs, kind.bookType, containerId, playerInventory,
                state, state.dataAccess);
        this.state = state;
        this.furnaceInventorySlot = furnaceInventorySlot;

        // Replace vanilla's result slot at the same position with one that also awards recipes/experience.
        Slot result = slots.get(PocketFurnaceState.SLOT_RESULT);
        replaceSlot(PocketFurnaceState.SLOT_RESULT, new ResultSlot(playerInventory.player, state, result.getContainerSlot(),
                result.x, result.y));
        int lockedId = -1;
        // Player-inventory slots start after the three furnace slots. Only the first matching slot
        // is locked; if none matches, lockedSlotId stays -1.
        for (int slotId = 3; slotId < slots.size(); slotId++) {
            Slot slot = slots.get(slotId);
            if (slot.container == playerInventory && slot.getContainerSlot() == furnaceInventorySlot) {
                replaceSlot(slotId, new LockedSlot(playerInventory, furnaceInventorySlot, slot.x, slot.y));
                lockedId = slotId;
                break;
            }
        }
        this.lockedSlotId = lockedId;
    }

    private final PocketFurnaceState state;
    /** Player-inventory slot index that is the furnace itself. */
    private final int furnaceInventorySlot;
    /** Menu slot index of {@link #furnaceInventorySlot}; -1 if it is not part of this menu. */
    private final int lockedSlotId;

    private void replaceSlot(int id, Slot slot) {
        // The replacement slot must carry its list position as its index, or slot lookups and
        // syncing would use a wrong index.
        slot.index = id;
        slots.set(id, slot);
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu closes once the furnace is no longer in the inventory slot it was opened from.
        return player.isAlive() && state.isHeldAt(player, furnaceInventorySlot);
    }

    /**
     * Rejects clicks on the locked slot and swaps targeting the furnace's own inventory slot.
     */
    @Override
    public void clicked(int slotIndex, int buttonNum, ContainerInput input, Player player) {
        // Once the furnace has left its slot, clicks are ignored entirely rather than passed on.
        if (!stillValid(player)) {
            return;
        }
        // The >= 0 check stops a click with index -1 from being rejected when no slot was locked.
        if (slotIndex == lockedSlotId && slotIndex >= 0) {
            reject(player); // pick-up or drop onto the locked slot
            return;
        }
        // For a swap, buttonNum is the inventory slot to swap with. This blocks swapping the
        // furnace out by hotbar key or into the offhand.
        if (input == ContainerInput.SWAP && buttonNum == furnaceInventorySlot) {
            reject(player); // swap with the furnace's own inventory slot
            return;
        }
        super.clicked(slotIndex, buttonNum, input, player);
    }

    /**
     * Recipe-book placement does not go through {@link #clicked}; refuse it unless
     * the furnace is still held in its slot.
     */
    @Override
    public RecipeBookMenu.PostPlaceAction handlePlacement(boolean useMaxItems, boolean allowDroppingItemsToClear,
                                                          RecipeHolder<?> recipe, ServerLevel level, Inventory inventory) {
        if (!stillValid(inventory.player)) {
            return RecipeBookMenu.PostPlaceAction.NOTHING;
        }
        return super.handlePlacement(useMaxItems, allowDroppingItemsToClear, recipe, level, inventory);
    }

    /** Resync the client: the offhand slot plus all menu slots and data. */
    private void reject(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The offhand is not a menu slot, so the client's guessed swap result there must be
            // resent separately. sendAllDataToRemote covers the menu slots and data.
            serverPlayer.connection.send(new ClientboundSetPlayerInventoryPacket(
                    Inventory.SLOT_OFFHAND, serverPlayer.getInventory().getItem(Inventory.SLOT_OFFHAND).copy()));
            sendAllDataToRemote();
        }
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (!player.level().isClientSide()) {
            // Contents are flushed to the stack only on the server, after the base close handling.
            state.flush();
        }
    }

    /** Whether {@code stack} is the furnace item this menu is backed by. */
    public boolean isFurnace(ItemStack stack) {
        // This is an identity check: an equal copy of the furnace stack does not count.
        return stack == state.owner();
    }

    /** Locked player-inventory slot: shown, but items can neither be taken nor placed. */
    static final class LockedSlot extends Slot {
        LockedSlot(Inventory inventory, int slot, int x, int y) {
            super(inventory, slot, x, y);
        }

        @Override
        public boolean mayPickup(Player player) {
            return false;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }
    }

    /** Furnace result slot that also awards used recipes and pops experience on take. */
    static final class ResultSlot extends FurnaceResultSlot {
        private final Player player;
        private final PocketFurnaceState state;

        ResultSlot(Player player, PocketFurnaceState state, int slot, int x, int y) {
            super(player, state, slot, x, y);
            this.player = player;
            this.state = state;
        }

        @Override
        protected void checkTakeAchievements(ItemStack carried) {
            super.checkTakeAchievements(carried);
            // Recipes and experience are awarded only for a server-side player.
            if (player instanceof ServerPlayer serverPlayer) {
                state.awardUsedRecipesAndPopExperience(serverPlayer);
            }
        }
    }
}
