// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
	protected final BlockPos worldPosition;
	protected final BlockState blockState;

	protected BlockEntity(BlockPos pos, BlockState state) {
		this.worldPosition = pos;
		this.blockState = state;
	}
}
