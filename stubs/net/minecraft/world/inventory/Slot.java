// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
	public final Container container;
	private final int slot;
	public int index;
	public final int x;
	public final int y;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public int getContainerSlot() { return slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		container.setChanged();
	}

	public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public boolean mayPickup(Player player) { return true; }
	public void onTake(Player player, ItemStack stack) { container.setChanged(); }

	public ItemStack safeInsert(ItemStack stack, int increment) {
		ItemStack here = getItem();
		if (stack.isEmpty() || !mayPlace(stack) || !here.isEmpty() && !ItemStack.isSameItemSameComponents(here, stack)) {
			return stack;
		}
		// The game's Slot returns the stack as is when this is zero or less; the stub sets or
		// shrinks anyway.
		int moved = Math.min(Math.min(increment, stack.getCount()), container.getMaxStackSize(stack) - here.getCount());
		if (here.isEmpty()) {
			set(stack.split(moved));
		} else {
			stack.shrink(moved);
			here.grow(moved);
			set(here);
		}
		return stack;
	}
}
