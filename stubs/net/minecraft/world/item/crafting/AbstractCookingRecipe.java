// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
	private final RecipeType<?> type;
	private final Ingredient input;
	private final ItemStackTemplate result;
	private final float experience;
	private final int cookingTime;

	protected AbstractCookingRecipe(RecipeType<?> type, Ingredient input, ItemStackTemplate result, float experience,
		int cookingTime) {
		this.type = type;
		this.input = input;
		this.result = result;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	@Override
	public boolean matches(SingleRecipeInput recipeInput, Level level) { return input.test(recipeInput.item()); }
	@Override
	public ItemStack assemble(SingleRecipeInput recipeInput) { return result.create(); }
	@Override
	public RecipeType<?> getType() { return type; }
	public Ingredient input() { return input; }
	public float experience() { return experience; }
	public int cookingTime() { return cookingTime; }
}
