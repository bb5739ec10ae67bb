// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** The game's cooking recipes, then each recipe data file, decoded by the serializer that its "type" names. */
public class RecipeManager {
	private final Map<ResourceKey<Recipe<?>>, RecipeHolder<?>> recipes = new LinkedHashMap<>();

	/**
	 * Only these three cooking recipes and the data files are loaded, not Minecraft's full recipe
	 * set.
	 */
	public RecipeManager() {
		cooking("iron_ingot_from_smelting_raw_iron", RecipeType.SMELTING, Items.RAW_IRON, Items.IRON_INGOT, 0.7F, 200);
		cooking("iron_ingot_from_blasting_raw_iron", RecipeType.BLASTING, Items.RAW_IRON, Items.IRON_INGOT, 0.7F, 100);
		cooking("sponge", RecipeType.SMELTING, Items.WET_SPONGE, Items.SPONGE, 0.15F, 200);
		ResourceManager.listJson("data", "recipe").forEach((id, json) -> {
			JsonObject object = json.getAsJsonObject();
			Identifier type = Identifier.parse(object.get("type").getAsString());
			add(id, BuiltInRegistries.RECIPE_SERIALIZER.getValue(type).codec().decode(object));
		});
	}

	private void cooking(String name, RecipeType<AbstractCookingRecipe> type, Item input, Item result, float experience,
		int cookingTime) {
		add(Identifier.withDefaultNamespace(name), new AbstractCookingRecipe(type, Ingredient.of(input),
			new ItemStackTemplate(result, 1), experience, cookingTime) {});
	}

	private void add(Identifier id, Recipe<?> recipe) {
		ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, id);
		recipes.put(key, new RecipeHolder<>(key, recipe));
	}

	public Optional<RecipeHolder<?>> byKey(ResourceKey<Recipe<?>> key) {
		return Optional.ofNullable(recipes.get(key));
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input,
		Level level) {
		for (RecipeHolder<?> holder : recipes.values()) {
			if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) {
				return Optional.of((RecipeHolder<T>) holder);
			}
		}
		return Optional.empty();
	}

	public static <I extends RecipeInput, T extends Recipe<I>> CachedCheck<I, T> createCheck(RecipeType<T> type) {
		// Searches every recipe each time; Minecraft's check remembers the last match and tries it
		// first.
		return (input, level) -> level.recipeAccess().getRecipeFor(type, input, level);
	}

	public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
		Optional<RecipeHolder<T>> getRecipeFor(I input, ServerLevel level);
	}
}
