// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.*;
import net.minecraft.world.item.*;

public record ClientboundSetPlayerInventoryPacket(int slot, ItemStack contents) implements Packet {}
