// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	public final Player player;
	private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
	private int selected;
	public Inventory(Player player) { this.player = player; }
	public int getSelectedSlot() { return selected; }
	public void setSelectedSlot(int slot) { this.selected = slot; }

	public void tick() {
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (!stack.isEmpty()) {
				stack.inventoryTick(player.level(), player,
					slot == selected ? EquipmentSlot.MAINHAND : slot == SLOT_OFFHAND ? EquipmentSlot.OFFHAND : null);
			}
		}
	}

	/** Merges {@code stack} into equal stacks of the main inventory, then puts the rest in an empty slot. */
	public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
		// Minecraft fills the selected and offhand slots first; here only slots 0 to 35, in order.
		for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
			ItemStack here = items.get(slot);
			if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
				int moved = Math.min(stack.getCount(), getMaxStackSize(here) - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
		}
		// Leftovers stay in stack; Minecraft drops them and sends changed slots to the client.
		for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++) {
			if (items.get(slot).isEmpty()) { items.set(slot, stack.split(stack.getCount())); }
		}
	}

	@Override
	public int getContainerSize() { return items.size(); }
	@Override
	public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
	@Override
	public ItemStack getItem(int slot) { return items.get(slot); }
	@Override
	public ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(items, slot, amount); }
	@Override
	public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }
	@Override
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
	@Override
	public void setChanged() {}
	@Override
	public boolean stillValid(Player player) { return player.isAlive(); }
	@Override
	public void clearContent() { items.clear(); }
}
