// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class RecipePropertySet {
	public static final ResourceKey<RecipePropertySet> FURNACE_INPUT =
		ResourceKey.create(Registries.RECIPE_PROPERTY_SET, Identifier.withDefaultNamespace("furnace_input"));
	public static final ResourceKey<RecipePropertySet> BLAST_FURNACE_INPUT =
		ResourceKey.create(Registries.RECIPE_PROPERTY_SET, Identifier.withDefaultNamespace("blast_furnace_input"));
}
