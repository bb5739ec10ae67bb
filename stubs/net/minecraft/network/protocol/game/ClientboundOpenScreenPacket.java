// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.inventory.*;

public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title) implements Packet {}
