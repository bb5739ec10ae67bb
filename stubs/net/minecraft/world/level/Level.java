// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.*;

public abstract class Level {
	private final boolean clientSide;
	private final Random random = new Random();
	private final List<Entity> entities = new ArrayList<>();
	protected Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	/**
	 * java.util.Random here, where the game returns a RandomSource.
	 */
	public Random getRandom() { return random; }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public List<Entity> getAllEntities() { return entities; }
}
