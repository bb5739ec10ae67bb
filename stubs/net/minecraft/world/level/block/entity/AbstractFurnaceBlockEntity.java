// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
	protected AbstractFurnaceBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
}
