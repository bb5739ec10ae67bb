// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import java.util.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.item.*;

/**
 * Lacks Minecraft's state id; carries data values too.
 */
public record ClientboundContainerSetContentPacket(int containerId, List<ItemStack> items, ItemStack carried,
	int[] data) implements Packet {}
