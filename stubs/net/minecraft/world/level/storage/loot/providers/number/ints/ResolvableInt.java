// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

public interface ResolvableInt {
	int resolve(LootContext context);

	static <T> int getFromItem(ItemStack stack, DataComponentType<T> type, Function<T, ResolvableInt> getter,
		LootContext context, int fallback) {
		T component = stack.get(type);
		return component == null ? fallback : getter.apply(component).resolve(context);
	}
}
