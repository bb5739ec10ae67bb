// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	/**
	 * No 256-stack cap here, and empty entries are saved in place; the game caps contents at 256
	 * and saves only filled slots with their index.
	 */
	public static final Codec<ItemContainerContents> CODEC =
		ItemStack.OPTIONAL_CODEC.listOf().xmap(ItemContainerContents::fromItems, contents -> contents.items);

	private final List<ItemStack> items;
	private ItemContainerContents(List<ItemStack> items) { this.items = items; }

	public static ItemContainerContents fromItems(List<ItemStack> stacks) {
		int size = stacks.size();
		while (size > 0 && stacks.get(size - 1).isEmpty()) { size--; }
		List<ItemStack> copies = new ArrayList<>();
		for (int i = 0; i < size; i++) { copies.add(stacks.get(i).copy()); }
		return new ItemContainerContents(List.copyOf(copies));
	}

	public void copyInto(NonNullList<ItemStack> target) {
		for (int i = 0; i < target.size(); i++) {
			target.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemContainerContents contents) || contents.items.size() != items.size()) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			if (!ItemStack.matches(items.get(i), contents.items.get(i))) { return false; }
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		for (ItemStack stack : items) {
			hash = 31 * hash + (stack.isEmpty() ? 0 : stack.getItem().hashCode() * 31 + stack.getCount());
		}
		return hash;
	}
}
