// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public final class Items {
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
	/**
	 * The game gives the water bucket a bucket craft remainder, as lava has here; this stub gives
	 * none.
	 */
	public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item.Properties().stacksTo(1).craftRemainder(BUCKET)
		.component(DataComponents.COOKING_FUEL, new CookingFuel(context -> 20000, context -> 1.0F)));
	public static final Item COAL = register("coal", new Item.Properties()
		.component(DataComponents.COOKING_FUEL, new CookingFuel(context -> 1600, context -> 1.0F)));
	public static final Item RAW_IRON = register("raw_iron", new Item.Properties());
	public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
	public static final Item WET_SPONGE = register("wet_sponge", new Item.Properties());
	public static final Item SPONGE = register("sponge", new Item.Properties());
	public static final Item SMOOTH_STONE = register("smooth_stone", new Item.Properties());

	private static Item register(String name, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
	}
}
