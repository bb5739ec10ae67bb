// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;

/** The key of a registry entry: one instance per registry and id. */
public final class ResourceKey<T> {
	private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
	private static final Map<List<Identifier>, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	/**
	 * Only the id is kept; Minecraft's key also stores its registry's name.
	 */
	private final Identifier identifier;
	private ResourceKey(Identifier identifier) { this.identifier = identifier; }

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
		return intern(registry.identifier, id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return intern(ROOT, id); }

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> intern(Identifier registry, Identifier id) {
		return (ResourceKey<T>) VALUES.computeIfAbsent(List.of(registry, id), key -> new ResourceKey<>(id));
	}

	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
		return Identifier.CODEC.xmap(id -> create(registry, id), ResourceKey::identifier);
	}

	public Identifier identifier() { return identifier; }
}
