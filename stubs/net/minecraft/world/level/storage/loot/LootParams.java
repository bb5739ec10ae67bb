// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.util.context.*;

public record LootParams(ServerLevel level, Map<ContextKey<?>, Object> parameters) {
	public static final class Builder {
		private final ServerLevel level;
		private final Map<ContextKey<?>, Object> parameters = new HashMap<>();
		public Builder(ServerLevel level) { this.level = level; }

		public <T> Builder withParameter(ContextKey<T> key, T value) {
			parameters.put(key, value);
			return this;
		}

		/**
		 * Ignores the set; Minecraft's throws when required parameters are missing.
		 */
		public LootParams create(ContextKeySet set) { return new LootParams(level, Map.copyOf(parameters)); }
	}
}
