package com.ixtaro.pocketfurnace.client;

import com.ixtaro.pocketfurnace.PocketFurnace;
import com.ixtaro.pocketfurnace.furnace.ModComponents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_5272;
import net.minecraft.class_6395;

@Environment(EnvType.CLIENT)
public final class PocketFurnaceClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Model predicate: 1 when the stack carries the lit component, otherwise 0.
        class_6395 lit = (stack, level, entity, seed) ->
                stack.method_57826(ModComponents.LIT) ? 1f : 0f;
        // Both furnace items share the one predicate, so they switch appearance under the same
        // rule.
        for (net.minecraft.class_1792 item : new net.minecraft.class_1792[]{
                PocketFurnace.POCKET_FURNACE, PocketFurnace.POCKET_BLAST_FURNACE}) {
            // Item model overrides must name this same "lit" id to read the 0/1 value.
            class_5272.method_27879(item, PocketFurnace.id("lit"), lit);
        }
    }
}
