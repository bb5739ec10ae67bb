// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class StackedItemContents {
	private final Map<Item, Integer> counts = new HashMap<>();

	public void accountStack(ItemStack stack) {
		if (!stack.isEmpty()) { counts.merge(stack.getItem(), stack.getCount(), Integer::sum); }
	}
}
