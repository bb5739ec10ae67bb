/*
 * Registers, on the client side only, a "lit" item property for POCKET_FURNACE and
 * POCKET_BLAST_FURNACE, so their models can change depending on whether a stack carries the LIT
 * component.
 */
package com.ixtaro.pocketfurnace.client;

import com.ixtaro.pocketfurnace.PocketFurnace;
import com.ixtaro.pocketfurnace.furnace.ModComponents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.Item;

@Environment(EnvType.CLIENT)
public final class PocketFurnaceClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Model predicate: 1 when the stack carries the lit component, otherwise 0.
        ClampedItemPropertyFunction lit = (stack, level, entity, seed) ->
                stack.has(ModComponents.LIT.get()) ? 1f : 0f;
        // Both items share one function, which reads only the stack and ignores level, entity and
        // seed, so it always returns exactly 0 or 1.
        for (Item item : new Item[]{
                PocketFurnace.POCKET_FURNACE, PocketFurnace.POCKET_BLAST_FURNACE}) {
            ItemProperties.register(item, PocketFurnace.id("lit"), lit);
        }
    }
}
