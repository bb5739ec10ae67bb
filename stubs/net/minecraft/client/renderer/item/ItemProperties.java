// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ItemProperties {
	private static final Map<Item, Map<Identifier, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

	public static void register(Item item, Identifier name, ClampedItemPropertyFunction property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}

	/**
	 * Per-item only; Minecraft also checks properties shared by all items.
	 */
	public static ClampedItemPropertyFunction getProperty(ItemStack stack, Identifier name) {
		return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name);
	}
}
