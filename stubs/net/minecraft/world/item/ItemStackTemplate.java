// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;

public record ItemStackTemplate(Item item, int count) {
	public static final Codec<ItemStackTemplate> CODEC = new Codec<>(template -> {
		JsonObject json = new JsonObject();
		json.add("id", BuiltInRegistries.ITEM.byNameCodec().encode(template.item));
		json.addProperty("count", template.count);
		return json;
	}, json -> {
		JsonObject object = json.getAsJsonObject();
		return new ItemStackTemplate(BuiltInRegistries.ITEM.byNameCodec().decode(object.get("id")),
			object.has("count") ? object.get("count").getAsInt() : 1);
	});

	public ItemStack create() { return new ItemStack(item, count); }
}
