// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ExperienceOrb extends Entity {
	private final int value;

	public ExperienceOrb(Level level, Vec3 position, int value) {
		super(level, position);
		this.value = value;
	}

	public static void award(ServerLevel level, Vec3 position, int amount) {
		// Awards one orb; Minecraft splits the amount into several sized orbs.
		if (amount > 0) { level.addFreshEntity(new ExperienceOrb(level, position, amount)); }
	}

	public int getValue() { return value; }
}
