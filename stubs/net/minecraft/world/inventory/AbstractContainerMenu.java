// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;
	private ContainerData data;
	private ItemStack carried = ItemStack.EMPTY;
	private Consumer<Packet> synchronizer = packet -> {};

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected void addDataSlots(ContainerData data) { this.data = data; }
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public abstract boolean stillValid(Player player);

	/**
	 * PICKUP takes the slot's stack when nothing is carried (button 1: half of it), else puts the
	 * carried stack in (button 1: one item); SWAP swaps the slot with inventory slot {@code button}.
	 */
	public void clicked(int slotIndex, int button, ContainerInput input, Player player) {
		// Only pickup and swap are handled; Minecraft also handles quick moves, throws, clones and
		// drag-splitting.
		Slot slot = slots.get(slotIndex);
		if (input == ContainerInput.SWAP) {
			Inventory inventory = player.getInventory();
			ItemStack other = inventory.getItem(button);
			ItemStack here = slot.getItem();
			if (slot.mayPickup(player) && (other.isEmpty() || slot.mayPlace(other))) {
				inventory.setItem(button, here);
				slot.set(other);
				if (!here.isEmpty()) { slot.onTake(player, here); }
			}
		} else if (carried.isEmpty()) {
			if (slot.hasItem() && slot.mayPickup(player)) {
				int count = slot.getItem().getCount();
				carried = slot.remove(button == 0 ? count : (count + 1) / 2);
				slot.onTake(player, carried);
			}
		} else if (slot.mayPlace(carried)) {
			carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
		}
	}

	public void removed(Player player) {
		// Always returns the carried stack to the inventory; Minecraft drops it when the player is
		// dead or removed.
		if (!carried.isEmpty()) {
			player.getInventory().placeItemBackInInventory(carried, Prediction.SERVER_ONLY);
			carried = ItemStack.EMPTY;
		}
	}

	/** Where the menu's state is sent: the server player's connection. */
	public void setSynchronizer(Consumer<Packet> synchronizer) { this.synchronizer = synchronizer; }

	public void sendAllDataToRemote() {
		List<ItemStack> items = slots.stream().map(slot -> slot.getItem().copy()).toList();
		int[] values = data == null ? new int[0] : IntStream.range(0, data.getCount()).map(data::get).toArray();
		synchronizer.accept(new ClientboundContainerSetContentPacket(containerId, items, carried.copy(), values));
	}
}
