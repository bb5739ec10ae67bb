package com.ixtaro.pocketfurnace.furnace;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.Unit;

/**
 * Suppliers for the mod's data components, set when the mod's main class is initialized.
 */
public final class ModComponents
{
    /**
     * These are null until PocketFurnace's static initializer has run, so call get() only after
     * that.
     */
    public static Supplier<DataComponentType<FurnaceContents>> CONTENTS;
    public static Supplier<DataComponentType<Unit>> LIT;

    private ModComponents()
    {
    }
}
