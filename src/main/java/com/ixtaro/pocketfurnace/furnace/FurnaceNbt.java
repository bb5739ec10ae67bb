/*
 * Reads the furnace state that a pocket furnace item keeps in its stack's tag: the three slot
 * stacks and the lit flag used by the client model predicate. A stack without that sub-compound
 * reads as three empty slots and unlit.
 */
package com.ixtaro.pocketfurnace.furnace;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public final class FurnaceNbt {
    /**
     * Sub-compound key on the stack; the other keys name entries inside it.
     */
    public static final String ROOT = "PocketFurnace";
    public static final String ITEMS = "Items";
    public static final String BURN_TIME = "BurnTime";
    public static final String BURN_DURATION = "BurnDuration";
    public static final String COOK_TIME = "CookTime";
    public static final String COOK_TIME_TOTAL = "CookTimeTotal";
    public static final String RECIPES_USED = "RecipesUsed";
    public static final String LIT = "Lit";

    private FurnaceNbt() {
    }

    @Nullable
    public static CompoundTag get(ItemStack stack) {
        return stack.getTagElement(ROOT);
    }

    public static NonNullList<ItemStack> items(ItemStack stack) {
        // Three slots start empty, so a missing tag still gives a full list; loadAllItems fills
        // only the saved slots, by index.
        NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
        CompoundTag tag = get(stack);
        if (tag != null) {
            ContainerHelper.loadAllItems(tag, items);
        }
        return items;
    }

    public static boolean isLit(ItemStack stack) {
        CompoundTag tag = get(stack);
        // getBoolean gives false when the key is absent.
        return tag != null && tag.getBoolean(LIT);
    }
}
