// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
	/**
	 * Keeps the whole grid; Minecraft's of trims empty outer rows and columns.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) {
		return new CraftingInput(width, height, List.copyOf(items));
	}

	public ItemStack getItem(int index) { return items.get(index); }
	public int size() { return items.size(); }
}
