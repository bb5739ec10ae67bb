// Stand-in for Mojang's serialization library.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>()).codec();
	}

	private void encode(O value, JsonObject json) { field.encode(getter.apply(value), json); }
	private F decode(JsonObject json) { return field.decode(json); }

	public static final class Instance<O> {
		/**
		 * This stub offers only a seven-field group, whereas Mojang's Instance has group overloads
		 * for one up to sixteen fields.
		 */
		public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(
			RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
			RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
			RecordCodecBuilder<O, T7> f7) { return new P7<>(f1, f2, f3, f4, f5, f6, f7); }
	}

	public record P7<O, T1, T2, T3, T4, T5, T6, T7>(
		RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
		RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
		RecordCodecBuilder<O, T7> f7) {
		public MapCodec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> constructor) {
			return new MapCodec<>((value, json) -> {
				f1.encode(value, json);
				f2.encode(value, json);
				f3.encode(value, json);
				f4.encode(value, json);
				f5.encode(value, json);
				f6.encode(value, json);
				f7.encode(value, json);
			}, json -> constructor.apply(f1.decode(json), f2.decode(json), f3.decode(json), f4.decode(json),
				f5.decode(json), f6.decode(json), f7.decode(json)));
		}
	}

	public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
	}
}
