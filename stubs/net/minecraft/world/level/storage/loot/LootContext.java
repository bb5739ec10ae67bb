// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.*;

public record LootContext(LootParams params) {
	public static final class Builder {
		private final LootParams params;
		public Builder(LootParams params) { this.params = params; }

		/** The stand-in's number providers draw no random numbers, so the sequence id is not used. */
		public LootContext create(Optional<Identifier> randomSequence) { return new LootContext(params); }
	}
}
