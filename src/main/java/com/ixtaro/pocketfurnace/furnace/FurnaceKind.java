/*
 * Groups, for each furnace variant, the vanilla pieces a pocket furnace needs to act like the
 * matching block: cooking recipe type, menu type, recipe-input property set, recipe book tab,
 * block and block-entity constructor, plus a translated title. Callers read the public fields
 * directly. The block and the constructor stay private and are reached through blockState and
 * detachedBlockEntity, which build a vanilla furnace block entity that belongs to no level.
 */
package com.ixtaro.pocketfurnace.furnace;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipePropertySet;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Which of the two furnaces an item or a GUI is.
 */
public enum FurnaceKind
{
    /**
     * Smelting recipes paired with the plain furnace's menu, input set, book tab and block.
     */
    FURNACE(
            RecipeType.SMELTING,
            MenuType.FURNACE,
            RecipePropertySet.FURNACE_INPUT,
            RecipeBookType.FURNACE,
            Blocks.FURNACE,
            FurnaceBlockEntity::new,
            "container.pocketfurnace.pocket_furnace"),

    /**
     * The same set of pieces, but for blasting recipes and the blast furnace.
     */
    BLAST_FURNACE(
            RecipeType.BLASTING,
            MenuType.BLAST_FURNACE,
            RecipePropertySet.BLAST_FURNACE_INPUT,
            RecipeBookType.BLAST_FURNACE,
            Blocks.BLAST_FURNACE,
            BlastFurnaceBlockEntity::new,
            "container.pocketfurnace.pocket_blast_furnace");

    public final RecipeType<? extends AbstractCookingRecipe> recipeType;
    public final MenuType<?> menuType;
    /**
     * Lists which items count as valid inputs for this kind, so it has to agree with recipeType.
     */
    public final ResourceKey<RecipePropertySet> inputs;
    public final RecipeBookType bookType;

    private final Block block;
    private final BiFunction<BlockPos, BlockState, ? extends AbstractFurnaceBlockEntity>
            blockEntityFactory;

    public final Component title;

    FurnaceKind(
            RecipeType<? extends AbstractCookingRecipe> recipeType,
            MenuType<?> menuType,
            ResourceKey<RecipePropertySet> inputs,
            RecipeBookType bookType,
            Block block,
            BiFunction<BlockPos, BlockState, ? extends AbstractFurnaceBlockEntity> blockEntityFactory,
            String titleKey)
    {
        this.recipeType = recipeType;
        this.menuType = menuType;
        this.inputs = inputs;
        this.bookType = bookType;
        this.block = block;
        this.blockEntityFactory = blockEntityFactory;
        // Built once, when the constant is created. A translatable component turns into text in
        // the current language only when it is shown.
        this.title = Component.translatable(titleKey);
    }

    /**
     * The default state of the matching vanilla furnace block.
     */
    public BlockState blockState()
    {
        return this.block.defaultBlockState();
    }

    /**
     * A new furnace block entity of this kind at the given position, not placed in any level.
     */
    public AbstractFurnaceBlockEntity detachedBlockEntity(BlockPos pos)
    {
        // Uses this kind's own default state, so the new entity's block always matches its kind.
        // The position is only stored on the entity and does not place it anywhere.
        return this.blockEntityFactory.apply(pos, this.blockState());
    }
}
