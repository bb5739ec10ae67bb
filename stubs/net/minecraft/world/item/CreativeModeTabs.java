// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES =
		ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));

	public static List<ItemStack> buildContents(ResourceKey<CreativeModeTab> tab) {
		List<ItemStack> entries = new ArrayList<>();
		for (CreativeModeTabEvents.ModifyOutput listener : CreativeModeTabEvents.modifyOutputEvent(tab).listeners()) {
			// Only listener entries are returned; Minecraft's tab also holds its own items.
			listener.modifyOutput(item -> entries.add(new ItemStack(item)));
		}
		return entries;
	}
}
