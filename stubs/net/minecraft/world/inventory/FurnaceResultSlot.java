// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class FurnaceResultSlot extends Slot {
	public FurnaceResultSlot(Player player, Container container, int slot, int x, int y) {
		super(container, slot, x, y);
	}

	@Override
	public boolean mayPlace(ItemStack stack) { return false; }

	@Override
	public void onTake(Player player, ItemStack stack) {
		checkTakeAchievements(stack);
		super.onTake(player, stack);
	}

	/** The game's crafting statistics are not part of the stand-in. */
	protected void checkTakeAchievements(ItemStack stack) {}
}
