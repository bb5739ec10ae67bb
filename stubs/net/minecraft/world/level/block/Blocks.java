// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block FURNACE = new Block();
	public static final Block BLAST_FURNACE = new Block();
}
