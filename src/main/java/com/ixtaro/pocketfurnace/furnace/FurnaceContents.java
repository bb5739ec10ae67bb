package com.ixtaro.pocketfurnace.furnace;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Everything that persists in the {@link com.ixtaro.pocketfurnace.PocketFurnace#FURNACE}
 * component: the items and the state.
 *
 * <p>{@code lit_time} is burn time remaining, in ticks. {@code lit_duration} is
 * how long this fuel lasts in total.</p>
 *
 * @param items           Input, fuel, and output, in that order.
 * @param litTime         Ticks of fuel remaining. Zero means cold.
 * @param litDuration     Ticks the current fuel was granted in total.
 * @param cookingProgress Ticks of work on the current item.
 * @param cookingTotalTime The craft time of the current item.
 * @param speedMultiplier Multiplier for the cooking speed.
 * @param recipesUsed     Count of uses per recipe key.
 */
public record FurnaceContents(
    ItemContainerContents items,
    int litTime,
    int litDuration,
    int cookingProgress,
    int cookingTotalTime,
    float speedMultiplier,
    Map<ResourceKey<Recipe<?>>, Integer> recipesUsed
) {
    /**
     * Each value here matches the default of the same field in CODEC. A stored component with
     * every field absent therefore decodes equal to EMPTY, so keep the two in step.
     */
    public static final FurnaceContents EMPTY = new FurnaceContents(
        ItemContainerContents.EMPTY, 0, 0, 0, 0, 1.0F, Map.of());

    public static final Codec<FurnaceContents> CODEC =
        RecordCodecBuilder.create(i -> i.group(
            ItemContainerContents.CODEC.optionalFieldOf("items", ItemContainerContents.EMPTY)
                .forGetter(FurnaceContents::items),
            Codec.INT.optionalFieldOf("lit_time", 0).forGetter(FurnaceContents::litTime),
            Codec.INT.optionalFieldOf("lit_duration", 0).forGetter(FurnaceContents::litDuration),
            Codec.INT.optionalFieldOf("cooking_progress", 0)
                .forGetter(FurnaceContents::cookingProgress),
            Codec.INT.optionalFieldOf("cooking_total_time", 0)
                .forGetter(FurnaceContents::cookingTotalTime),
            // Defaults to 1.0 when absent.
            Codec.FLOAT.optionalFieldOf("speed_multiplier", 1.0F)
                .forGetter(FurnaceContents::speedMultiplier),
            Codec.unboundedMap(Recipe.KEY_CODEC, Codec.INT).optionalFieldOf("recipes_used", Map.of())
                .forGetter(FurnaceContents::recipesUsed)
        ).apply(i, FurnaceContents::new));

    /**
     * The network form is derived from CODEC, so a new field only needs adding to CODEC to reach
     * clients.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FurnaceContents> STREAM_CODEC =
        ByteBufCodecs.fromCodecWithRegistries(CODEC);

    public FurnaceContents {
        // Map.copyOf makes an unmodifiable copy and throws on a null map, key or value, so
        // recipesUsed is never null or mutable.
        recipesUsed = Map.copyOf(recipesUsed);
    }

    public ItemStack input() {
        return slot(PocketFurnaceState.SLOT_INPUT);
    }

    public ItemStack fuel() {
        return slot(PocketFurnaceState.SLOT_FUEL);
    }

    public ItemStack result() {
        return slot(PocketFurnaceState.SLOT_RESULT);
    }

    /**
     * A fresh three-slot list is built on every call. Slots not stored in items stay EMPTY, so an
     * empty container gives EMPTY for input, fuel and result. Valid indexes are 0 to 2 only.
     */
    private ItemStack slot(int index) {
        NonNullList<ItemStack> stacks = NonNullList.withSize(3, ItemStack.EMPTY);
        items.copyInto(stacks);
        return stacks.get(index);
    }

    /**
     * Only a positive count is lit, so zero and any negative value both read as cold.
     */
    public boolean isLit() {
        return litTime > 0;
    }
}
