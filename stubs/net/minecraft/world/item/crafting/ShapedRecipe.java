// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** Rows of characters, each standing for an ingredient (a space: an empty cell), and the result. */
public record ShapedRecipe(Map<Character, Ingredient> key, List<String> pattern, ItemStackTemplate result) implements CraftingRecipe {
	private static final Codec<Map<Character, Ingredient>> KEY_CODEC =
		Codec.unboundedMap(Codec.STRING.xmap(s -> s.charAt(0), String::valueOf), Ingredient.CODEC);
	private static final Codec<List<String>> PATTERN_CODEC = Codec.STRING.listOf();
	public static final MapCodec<ShapedRecipe> MAP_CODEC = new MapCodec<>((recipe, json) -> {
		json.add("key", KEY_CODEC.encode(recipe.key));
		json.add("pattern", PATTERN_CODEC.encode(recipe.pattern));
		json.add("result", ItemStackTemplate.CODEC.encode(recipe.result));
	}, json -> new ShapedRecipe(KEY_CODEC.decode(json.get("key")), PATTERN_CODEC.decode(json.get("pattern")),
		ItemStackTemplate.CODEC.decode(json.get("result"))));
	public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC =
		ByteBufCodecs.fromCodecWithRegistries(MAP_CODEC.codec());
	public static final RecipeSerializer<ShapedRecipe> SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);

	@Override
	public boolean matches(CraftingInput input, Level level) {
		// Only the exact pattern is tried; Minecraft also accepts its left-right mirror image.
		if (input.height() != pattern.size() || input.width() != pattern.get(0).length()) { return false; }
		for (int i = 0; i < input.size(); i++) {
			char symbol = pattern.get(i / input.width()).charAt(i % input.width());
			ItemStack stack = input.getItem(i);
			if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) { return false; }
		}
		return true;
	}

	@Override
	public ItemStack assemble(CraftingInput input) { return result.create(); }
	@Override
	public RecipeSerializer<ShapedRecipe> getSerializer() { return SERIALIZER; }
}
