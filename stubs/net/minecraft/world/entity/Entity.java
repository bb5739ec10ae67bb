// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
	private final Level level;
	/**
	 * Fixed at construction, unlike the game's, where entities move.
	 */
	private final Vec3 position;

	public Entity(Level level, Vec3 position) {
		this.level = level;
		this.position = position;
	}

	public Level level() { return level; }
	public Vec3 position() { return position; }

	public BlockPos blockPosition() {
		return new BlockPos(Mth.floor(position.x()), Mth.floor(position.y()), Mth.floor(position.z()));
	}

	/** Nothing in the stand-in kills or removes an entity. */
	public boolean isAlive() { return true; }
}
