// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<AbstractFurnaceMenu> FURNACE = new MenuType<>();
	public static final MenuType<AbstractFurnaceMenu> BLAST_FURNACE = new MenuType<>();
}
