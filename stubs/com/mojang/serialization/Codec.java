// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
	public static final Codec<Float> FLOAT = new Codec<>(JsonPrimitive::new, JsonElement::getAsFloat);
	public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
	public JsonElement encode(A value) { return encoder.apply(value); }
	/**
	 * Encode and decode work directly on JSON here and throw on bad input, unlike Mojang's
	 * library, where they go through a DynamicOps and report failure in a DataResult.
	 */
	public A decode(JsonElement json) { return decoder.apply(json); }

	public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return new Codec<>(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	public Codec<List<A>> listOf() {
		return new Codec<>(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encode(value)));
			return array;
		}, json -> json.getAsJsonArray().asList().stream().map(this::decode).toList());
	}

	/** A field that is left out when it holds the default, and read as the default when absent. */
	public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>((value, json) -> {
			if (!value.equals(defaultValue)) { json.add(name, encode(value)); }
		}, json -> json.has(name) ? decode(json.get(name)) : defaultValue);
	}

	public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return new Codec<>(map -> {
			JsonObject json = new JsonObject();
			map.forEach((key, value) -> json.add(keys.encode(key).getAsString(), values.encode(value)));
			return json;
		}, json -> {
			Map<K, V> map = new LinkedHashMap<>();
			json.getAsJsonObject().entrySet().forEach(
				entry -> map.put(keys.decode(new JsonPrimitive(entry.getKey())), values.decode(entry.getValue())));
			return map;
		});
	}

	public static <A> Codec<A> unit(A value) { return new Codec<>(ignored -> new JsonObject(), json -> value); }
}
