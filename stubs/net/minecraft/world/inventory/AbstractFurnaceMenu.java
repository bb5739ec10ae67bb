// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public abstract class AbstractFurnaceMenu extends RecipeBookMenu {
	private final Container container;
	private final RecipeBookType recipeBookType;

	/** The input property set only filters the recipe book's display, which the stand-in lacks. */
	protected AbstractFurnaceMenu(MenuType<?> menuType, ResourceKey<RecipePropertySet> allowedInputs,
		RecipeBookType recipeBookType, int containerId, Inventory inventory, Container container, ContainerData data) {
		super(menuType, containerId);
		this.container = container;
		this.recipeBookType = recipeBookType;
		addSlot(new Slot(container, 0, 56, 17));
		// Any item fits here; Minecraft uses a fuel-only slot.
		addSlot(new Slot(container, 1, 56, 53));
		addSlot(new FurnaceResultSlot(inventory.player, container, 2, 116, 35));
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int column = 0; column < 9; column++) { addSlot(new Slot(inventory, column, 8 + column * 18, 142)); }
		addDataSlots(data);
	}

	public RecipeBookType getRecipeBookType() { return recipeBookType; }
	@Override
	public boolean stillValid(Player player) { return container.stillValid(player); }

	/** Moves a matching ingredient (one, or the whole stack) from the inventory into an empty slot 0. */
	@Override
	public PostPlaceAction handlePlacement(boolean useMaxItems, boolean allowDroppingItemsToClear,
		RecipeHolder<?> recipe, ServerLevel level, Inventory inventory) {
		// Fills only an empty input slot from one stack; Minecraft's placement also clears and
		// refills it.
		if (recipe.value() instanceof AbstractCookingRecipe cooking && container.getItem(0).isEmpty()) {
			for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
				ItemStack stack = inventory.getItem(slot);
				if (!stack.isEmpty() && cooking.input().test(stack)) {
					container.setItem(0, inventory.removeItem(slot, useMaxItems ? stack.getCount() : 1));
					break;
				}
			}
		}
		return PostPlaceAction.NOTHING;
	}
}
