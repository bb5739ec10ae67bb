// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.floats;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

public interface ResolvableFloat {
	float resolve(LootContext context);

	static <T> float getFromItem(ItemStack stack, DataComponentType<T> type, Function<T, ResolvableFloat> getter,
		LootContext context, float fallback) {
		T component = stack.get(type);
		return component == null ? fallback : getter.apply(component).resolve(context);
	}
}
