// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	public static <T> Builder<T> builder() { return new Builder<>(); }

	/** The stand-in never saves or sends a whole stack, so a type keeps none of its codecs or flags. */
	public static final class Builder<T> {
		public Builder<T> persistent(Codec<T> codec) { return this; }
		public Builder<T> networkSynchronized(StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) { return this; }
		public Builder<T> cacheEncoding() { return this; }
		public Builder<T> ignoreSwapAnimation() { return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(); }
	}
}
