// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public final class RecipeType<T extends Recipe<?>> {
	public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
	public static final RecipeType<AbstractCookingRecipe> SMELTING = new RecipeType<>();
	public static final RecipeType<AbstractCookingRecipe> BLASTING = new RecipeType<>();
}
