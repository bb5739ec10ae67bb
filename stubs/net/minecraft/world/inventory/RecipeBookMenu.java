// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;

public abstract class RecipeBookMenu extends AbstractContainerMenu {
	protected RecipeBookMenu(MenuType<?> menuType, int containerId) { super(menuType, containerId); }

	public abstract PostPlaceAction handlePlacement(boolean useMaxItems, boolean allowDroppingItemsToClear,
		RecipeHolder<?> recipe, ServerLevel level, Inventory inventory);

	/**
	 * The game also has PLACE_GHOST_RECIPE; only NOTHING here.
	 */
	public enum PostPlaceAction {
		NOTHING
	}
}
