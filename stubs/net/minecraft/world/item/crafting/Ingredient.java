// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
	/**
	 * One item name only; Minecraft's ingredient codec also reads item lists and tags.
	 */
	public static final Codec<Ingredient> CODEC =
		BuiltInRegistries.ITEM.byNameCodec().xmap(Ingredient::of, ingredient -> ingredient.items.get(0));

	public static Ingredient of(Item... items) { return new Ingredient(List.of(items)); }
	@Override
	public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
}
