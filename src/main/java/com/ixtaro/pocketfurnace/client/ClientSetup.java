/*
 * Registers, during client setup, a "lit" item model property for the pocket furnace and pocket
 * blast furnace items. The property's value comes from the furnace state that FurnaceNbt reads out
 * of each stack.
 */
package com.ixtaro.pocketfurnace.client;

import com.ixtaro.pocketfurnace.PocketFurnace;
import com.ixtaro.pocketfurnace.furnace.FurnaceNbt;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "pocketfurnace", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    /**
     * Property id that item model overrides test against; the predicate returns 1 or 0 under it.
     */
    private static final ResourceLocation LIT = new ResourceLocation("pocketfurnace", "lit");

    private ClientSetup() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registrations on the main thread rather than on the parallel
        // mod-loading thread that fires this event.
        event.enqueueWork(() -> {
            register(PocketFurnace.POCKET_FURNACE);
            register(PocketFurnace.POCKET_BLAST_FURNACE);
        });
    }

    // Model predicate: 1 while the furnace stored in the stack is burning, otherwise 0.
    private static void register(net.minecraft.world.item.Item item) {
        ItemProperties.register(item, LIT, (stack, level, entity, seed) -> FurnaceNbt.isLit(stack) ? 1.0F : 0.0F);
    }
}
