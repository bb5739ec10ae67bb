// Stand-in for Minecraft.
package net.minecraft.util;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public enum Unit {
	INSTANCE;

	public static final Codec<Unit> CODEC = Codec.unit(INSTANCE);
	public static final StreamCodec<RegistryFriendlyByteBuf, Unit> STREAM_CODEC = StreamCodec.unit(INSTANCE);
}
