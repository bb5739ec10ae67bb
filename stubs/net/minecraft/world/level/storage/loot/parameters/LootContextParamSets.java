// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.*;

public final class LootContextParamSets {
	public static final ContextKeySet CONTAINER_PROCESS = new ContextKeySet("container_process");
}
