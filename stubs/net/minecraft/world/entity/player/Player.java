// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	/**
	 * Null when no menu is open; Minecraft keeps the inventory menu here instead.
	 */
	public AbstractContainerMenu containerMenu;
	public Player(Level level) { super(level, Vec3.ZERO); }
	public Inventory getInventory() { return inventory; }

	public ItemStack getItemInHand(InteractionHand hand) {
		return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND);
	}

	public boolean isSpectator() { return false; }
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

	public void closeContainer() {
		if (containerMenu != null) {
			containerMenu.removed(this);
			containerMenu = null;
		}
	}
}
