// Stand-in for Minecraft.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.*;

public class ServerGamePacketListenerImpl {
	public final List<Packet> sent = new ArrayList<>();
	/**
	 * Packets are only stored in the list, never sent.
	 */
	public void send(Packet packet) { sent.add(packet); }
}
