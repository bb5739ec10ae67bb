// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

/**
 * Unlike Minecraft's, these types are not registered anywhere.
 */
public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = DataComponentType.<Integer>builder().build();
	public static final DataComponentType<Rarity> RARITY = DataComponentType.<Rarity>builder().build();
	public static final DataComponentType<CookingFuel> COOKING_FUEL = DataComponentType.<CookingFuel>builder().build();
}
