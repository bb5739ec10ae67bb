// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>(
		stack -> stack.isEmpty() ? new JsonObject() : ItemStackTemplate.CODEC.encode(new ItemStackTemplate(stack.item, stack.count)),
		json -> json.getAsJsonObject().has("id") ? ItemStackTemplate.CODEC.decode(json).create() : EMPTY);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this(item, count, item == null ? Map.of() : item.components); }

	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = new HashMap<>(components);
	}

	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public boolean is(Item other) { return item == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

	public void limitSize(int max) {
		if (!isEmpty() && count > max) { count = max; }
	}

	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = new ItemStack(item, taken, components);
		shrink(taken);
		return part;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value == null ? fallback : value;
	}

	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

	/** Sets the component, or removes it when {@code value} is null; returns the previous value. */
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }
	/**
	 * Only the item's translation key is used here; in Minecraft a custom name component, when
	 * set, is shown instead.
	 */
	public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }

	public void inventoryTick(Level level, Entity owner, EquipmentSlot slot) {
		if (level instanceof ServerLevel serverLevel) { item.inventoryTick(this, serverLevel, owner, slot); }
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.item == b.item && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.isEmpty() ? b.isEmpty() : a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}
}
