package com.ixtaro.pocketfurnace.recipe;

import com.ixtaro.pocketfurnace.furnace.ModComponents;
import com.ixtaro.pocketfurnace.item.PocketFurnaceItem;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * A shaped recipe ("keep furnace") whose result also takes the contents and the lit marker of the
 * pocket furnace in the grid, so upgrading a furnace keeps what it holds.
 */
public record PocketFurnaceUpgradeRecipe(ShapedRecipe shaped) implements CraftingRecipe {

    /**
     * Null until PocketFurnace's static initializer has run.
     */
    public static Supplier<RecipeSerializer<PocketFurnaceUpgradeRecipe>> SERIALIZER;

    // Same data format as a plain shaped recipe.
    public static final MapCodec<PocketFurnaceUpgradeRecipe> MAP_CODEC =
        ShapedRecipe.MAP_CODEC.xmap(PocketFurnaceUpgradeRecipe::new, PocketFurnaceUpgradeRecipe::shaped);

    public static final StreamCodec<RegistryFriendlyByteBuf, PocketFurnaceUpgradeRecipe> STREAM_CODEC =
        ShapedRecipe.STREAM_CODEC.map(PocketFurnaceUpgradeRecipe::new, PocketFurnaceUpgradeRecipe::shaped);

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return shaped.matches(input, level);
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        ItemStack result = shaped.assemble(input);
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.getItem() instanceof PocketFurnaceItem) {
                // A component the furnace lacks is set to null, which leaves it off the result.
                result.set(ModComponents.CONTENTS.get(), stack.get(ModComponents.CONTENTS.get()));
                result.set(ModComponents.LIT.get(), stack.get(ModComponents.LIT.get()));
                break;
            }
        }
        return result;
    }

    @Override
    public RecipeSerializer<PocketFurnaceUpgradeRecipe> getSerializer() {
        return SERIALIZER.get();
    }
}
