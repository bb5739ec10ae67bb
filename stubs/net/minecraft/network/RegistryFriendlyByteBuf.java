// Stand-in for Minecraft.
package net.minecraft.network;

import java.io.*;
import java.nio.*;
import java.nio.charset.*;

public class RegistryFriendlyByteBuf {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int readerIndex;

	public void writeUtf(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		// The length is four bytes and uncapped; Minecraft writes a capped VarInt.
		written.writeBytes(ByteBuffer.allocate(4).putInt(bytes.length).array());
		written.writeBytes(bytes);
	}

	public String readUtf() {
		byte[] data = written.toByteArray();
		int length = ByteBuffer.wrap(data, readerIndex, 4).getInt();
		String value = new String(data, readerIndex + 4, length, StandardCharsets.UTF_8);
		readerIndex += 4 + length;
		return value;
	}
}
