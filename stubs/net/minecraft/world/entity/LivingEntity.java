// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LivingEntity extends Entity {
	public LivingEntity(Level level, Vec3 position) { super(level, position); }
}
