// Stand-in for Minecraft.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.network.*;

public final class ByteBufCodecs {
	public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
		// Sends the value as JSON text, where Minecraft sends NBT.
		return new StreamCodec<>((buffer, value) -> buffer.writeUtf(codec.encode(value).toString()),
			buffer -> codec.decode(JsonParser.parseString(buffer.readUtf())));
	}
}
