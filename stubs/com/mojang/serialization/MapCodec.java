// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public record MapCodec<A>(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
	public void encode(A value, JsonObject json) { encoder.accept(value, json); }
	/**
	 * Throws on bad input here, whereas Mojang's MapCodec reports failure in a DataResult.
	 */
	public A decode(JsonObject json) { return decoder.apply(json); }

	public Codec<A> codec() {
		return new Codec<>(value -> {
			JsonObject json = new JsonObject();
			encode(value, json);
			return json;
		}, json -> decode(json.getAsJsonObject()));
	}

	public <B> MapCodec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return new MapCodec<>((value, json) -> encode(from.apply(value), json), json -> to.apply(decode(json)));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
