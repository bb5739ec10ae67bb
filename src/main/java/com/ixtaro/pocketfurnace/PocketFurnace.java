/*
 * Registers the mod's two data components, its two items and its upgrade recipe serializer in
 * static field initializers, so each registration runs once, when this class is first initialized.
 * The static block then hands the registered objects to other classes through supplier fields in
 * ModComponents and PocketFurnaceUpgradeRecipe, so those classes can reach them without naming
 * this class. onInitialize does no registering itself. It only adds the two items to the Tools &
 * Utilities creative tab.
 */
package com.ixtaro.pocketfurnace;

import com.ixtaro.pocketfurnace.furnace.FurnaceContents;
import com.ixtaro.pocketfurnace.furnace.FurnaceKind;
import com.ixtaro.pocketfurnace.furnace.ModComponents;
import com.ixtaro.pocketfurnace.item.PocketFurnaceItem;
import com.ixtaro.pocketfurnace.recipe.PocketFurnaceUpgradeRecipe;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;

/**
 * Registers the pocket furnace and pocket blast furnace items, their data components
 * and the upgrade recipe serializer.
 */
public final class PocketFurnace implements ModInitializer {

    /**
     * The mod id. Every registry key in the mod is in this namespace.
     */
    public static final String MOD_ID = "pocketfurnace";

    /**
     * Every registry name below goes through this, so all of them share one namespace; for
     * example, id("lit") gives pocketfurnace:lit.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    // -- Data components -- //
    public static final DataComponentType<FurnaceContents> FURNACE =
        Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            id("furnace"),
            DataComponentType.<FurnaceContents>builder()
                .persistent(FurnaceContents.CODEC)
                .networkSynchronized(FurnaceContents.STREAM_CODEC)
                .cacheEncoding() // Reuse the encoded form instead of re-encoding each time.
                .ignoreSwapAnimation() // Changing the contents doesn't play the hotbar swap animation.
                .build()
        );

    /**
     * Present while burning.
     */
    public static final DataComponentType<Unit> LIT =
        Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            id("lit"),
            DataComponentType.<Unit>builder()
                .persistent(Unit.CODEC)
                .networkSynchronized(Unit.STREAM_CODEC)
                .ignoreSwapAnimation()
                .build()
        );

    // -- Items -- //
    public static final PocketFurnaceItem POCKET_FURNACE =
        item("pocket_furnace", p -> new PocketFurnaceItem(p, FurnaceKind.FURNACE));

    /**
     * Differs from the plain pocket furnace only in the FurnaceKind it gets, which picks its
     * recipe type, menu, recipe book tab and block.
     */
    public static final PocketFurnaceItem POCKET_BLAST_FURNACE =
        item("pocket_blast_furnace", p -> new PocketFurnaceItem(p, FurnaceKind.BLAST_FURNACE));

    // -- Recipes -- //
    public static final RecipeSerializer<PocketFurnaceUpgradeRecipe> UPGRADE_SERIALIZER =
        Registry.register(
            BuiltInRegistries.RECIPE_SERIALIZER,
            id("crafting_shaped_keep_furnace"),
            new RecipeSerializer<>(PocketFurnaceUpgradeRecipe.MAP_CODEC,
                PocketFurnaceUpgradeRecipe.STREAM_CODEC)
        );

    static {
        // The lambda reads the static field each time it is called, not when it is created, so
        // callers always get the registered instance. Until this block runs, the supplier fields
        // in ModComponents are unset.
        ModComponents.CONTENTS = () -> FURNACE;
        ModComponents.LIT = () -> LIT;
        // Gives the recipe class its serializer the same way, through a supplier rather than a
        // direct reference to this class.
        PocketFurnaceUpgradeRecipe.SERIALIZER = () -> UPGRADE_SERIALIZER;
    }

    /**
     * Registers a single-stack, uncommon item with its registry key set in its properties.
     */
    private static PocketFurnaceItem item(String name,
        Function<Item.Properties, PocketFurnaceItem> factory) {
        // The key goes on the properties before the factory runs, so the item is built already
        // knowing its id. The same key then registers it, which keeps the two names matched.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        return Registry.register(
            BuiltInRegistries.ITEM,
            key,
            factory.apply(new Item.Properties().setId(key).stacksTo(1).rarity(Rarity.UNCOMMON))
        );
    }

    // -- Lifecycle -- //
    @Override
    public void onInitialize() {
        // Add both furnaces to the Tools & Utilities tab.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .register((FabricCreativeModeTabOutput output) ->
            {
                // Entries are added in this order, so the furnace is listed before the blast
                // furnace.
                output.accept(POCKET_FURNACE);
                output.accept(POCKET_BLAST_FURNACE);
            });
    }
}
