/*
 * Registers, during client mod setup, a model property on the two pocket furnace items so their
 * item models can switch appearance on whether the stack carries the lit data component.
 */
package com.ixtaro.pocketfurnace;

import com.ixtaro.pocketfurnace.furnace.ModComponents;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "pocketfurnace", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PocketFurnaceClient {

    /**
     * Property key that item model overrides match against, namespaced under the same mod id as
     * the subscriber annotation.
     */
    public static final ResourceLocation LIT_PROPERTY =
            ResourceLocation.fromNamespaceAndPath("pocketfurnace", "lit");

    private PocketFurnaceClient() {}

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred with enqueueWork because setup events can run off the main thread, while the
        // property registry is not meant for concurrent writes.
        event.enqueueWork(() -> {
            register(PocketFurnace.POCKET_FURNACE);
            register(PocketFurnace.POCKET_BLAST_FURNACE);
        });
    }

    // Item model property: 1 while the stack carries the LIT component, 0 otherwise.
    private static void register(Item item) {
        // The lambda ignores level, entity and seed, so the value depends only on the stack's
        // components.
        ItemProperties.register(
                item,
                LIT_PROPERTY,
                (ItemStack stack, ClientLevel level, LivingEntity entity, int seed) ->
                        stack.has(ModComponents.LIT.get()) ? 1.0F : 0.0F
        );
    }
}
