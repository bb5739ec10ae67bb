// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
	public static <B, V> StreamCodec<B, V> unit(V value) {
		// Any value encodes silently; Minecraft's unit codec throws on a different value.
		return new StreamCodec<>((buffer, ignored) -> {}, buffer -> value);
	}

	public void encode(B buffer, V value) { encoder.accept(buffer, value); }
	public V decode(B buffer) { return decoder.apply(buffer); }

	public <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) {
		return new StreamCodec<>((buffer, value) -> encode(buffer, from.apply(value)), buffer -> to.apply(decode(buffer)));
	}
}
