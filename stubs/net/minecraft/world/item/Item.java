// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class Item {
	final Map<DataComponentType<?>, Object> components;
	private final String descriptionId;
	private final ItemStackTemplate craftingRemainder;

	public Item(Properties properties) {
		this.components = Map.copyOf(properties.components);
		this.descriptionId = "item." + properties.id.identifier().namespace() + "." + properties.id.identifier().path();
		this.craftingRemainder = properties.craftingRemainder;
	}

	/**
	 * Always PASS in this stub; Minecraft's Item first lets components such as a consumable one
	 * handle the use.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
		Consumer<Component> builder, TooltipFlag flag) {}

	public ItemStackTemplate getCraftingRemainder() { return craftingRemainder; }
	public String getDescriptionId() { return descriptionId; }

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}

	public static class Properties {
		/**
		 * Only stack size 64 and common rarity are preset here; Minecraft's item defaults hold
		 * more components.
		 */
		private final Map<DataComponentType<?>, Object> components =
			new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
		private ResourceKey<Item> id;
		private ItemStackTemplate craftingRemainder;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public Properties craftRemainder(Item item) {
			this.craftingRemainder = new ItemStackTemplate(item, 1);
			return this;
		}
	}
}
