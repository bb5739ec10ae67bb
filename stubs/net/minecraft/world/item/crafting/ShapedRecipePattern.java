// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.world.item.*;

public record ShapedRecipePattern(Map<Character, Ingredient> key, List<String> pattern) {
	private static final Codec<Map<Character, Ingredient>> KEY_CODEC =
		Codec.unboundedMap(Codec.STRING.xmap(s -> s.charAt(0), String::valueOf), Ingredient.CODEC);
	private static final Codec<List<String>> PATTERN_CODEC = Codec.STRING.listOf();
	public static final MapCodec<ShapedRecipePattern> MAP_CODEC = new MapCodec<>((recipe, json) -> {
		json.add("key", KEY_CODEC.encode(recipe.key));
		json.add("pattern", PATTERN_CODEC.encode(recipe.pattern));
	}, json -> new ShapedRecipePattern(KEY_CODEC.decode(json.get("key")), PATTERN_CODEC.decode(json.get("pattern"))));

	public boolean matches(CraftingInput input) {
		if (input.height() != pattern.size() || input.width() != pattern.get(0).length()) { return false; }
		for (int i = 0; i < input.size(); i++) {
			char symbol = pattern.get(i / input.width()).charAt(i % input.width());
			ItemStack stack = input.getItem(i);
			if (symbol == ' ' ? !stack.isEmpty() : !key.get(symbol).test(stack)) { return false; }
		}
		return true;
	}
}
