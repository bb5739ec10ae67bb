// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record ShapedRecipe(ShapedRecipePattern pattern, ItemStackTemplate result) implements CraftingRecipe {
	public static final MapCodec<ShapedRecipe> MAP_CODEC = new MapCodec<>((recipe, json) -> {
		ShapedRecipePattern.MAP_CODEC.encode(recipe.pattern, json);
		json.add("result", ItemStackTemplate.CODEC.encode(recipe.result));
	}, json -> new ShapedRecipe(ShapedRecipePattern.MAP_CODEC.decode(json), ItemStackTemplate.CODEC.decode(json.get("result"))));
	public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC =
		ByteBufCodecs.fromCodecWithRegistries(MAP_CODEC.codec());
	public static final RecipeSerializer<ShapedRecipe> SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);
	@Override
	public boolean matches(CraftingInput input, Level level) { return pattern.matches(input); }
	@Override
	public ItemStack assemble(CraftingInput input) { return result.create(); }
	@Override
	public RecipeSerializer<ShapedRecipe> getSerializer() { return SERIALIZER; }
}
