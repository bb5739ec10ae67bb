// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;
import net.minecraft.util.context.*;
import net.minecraft.world.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public final class LootContextParams {
	public static final ContextKey<BlockState> BLOCK_STATE = new ContextKey<>(Identifier.withDefaultNamespace("block_state"));
	public static final ContextKey<BlockEntity> BLOCK_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("block_entity"));
	public static final ContextKey<Vec3> ORIGIN = new ContextKey<>(Identifier.withDefaultNamespace("origin"));
	public static final ContextKey<Container> CONTAINER = new ContextKey<>(Identifier.withDefaultNamespace("container"));
}
