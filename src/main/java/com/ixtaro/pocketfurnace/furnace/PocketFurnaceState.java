package com.ixtaro.pocketfurnace.furnace;

import com.google.common.collect.MapMaker;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.Prediction;
import net.minecraft.util.Unit;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * The live furnace: a {@link Container} (plus {@link StackedContentsCompatible}) kept in a
 * {@code LIVE} {@link MapMaker#weakKeys} map so every caller that sees the same item stack shares one
 * state. The held item's {@link FurnaceContents} component is the persistence layer: the state is
 * loaded from it when it changes and flushed back on {@code setChanged()} and on state transitions.
 * {@link #dataAccess} exposes the burn and cook timers to the menu.
 */
public final class PocketFurnaceState implements Container, StackedContentsCompatible {

	public static final int SLOT_INPUT = 0, SLOT_FUEL = 1, SLOT_RESULT = 2;

	private static final int FLUSH_INTERVAL = 20;
	private static final int BURN_COOL_SPEED = 2;
	private static final int DEFAULT_COOK_TIME = 200;

	/**
	 * Guava weak keys compare by identity, so each ItemStack instance gets its own state even when
	 * stacks are equal. An entry disappears once its stack is no longer reachable, which is why the
	 * state holds its owner only weakly.
	 */
	private static final Map<ItemStack, PocketFurnaceState> LIVE = new MapMaker().weakKeys().makeMap();

	private final WeakReference<ItemStack> owner;
	private final FurnaceKind kind;
	private final RecipeManager.CachedCheck<SingleRecipeInput, ? extends AbstractCookingRecipe> quickCheck;

	private final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);

	private int litTime;
	private int litDuration;
	private int cookingProgress;
	private int cookingTotalTime;
	private float speedMultiplier = 1.0f;
	private final Reference2IntOpenHashMap<ResourceKey<Recipe<?>>> recipesUsed = new Reference2IntOpenHashMap<>();

	/**
	 * The {@link FurnaceContents} snapshot this state was last loaded from / flushed to — a cheap
	 * staleness check, compared by reference against the owner's component.
	 */
	private @Nullable FurnaceContents snapshot;
	private @Nullable ServerLevel level;
	private boolean timersPending;
	private int ticksSinceFlush;

	private PocketFurnaceState(ItemStack owner, FurnaceKind kind) {
		this.owner = new WeakReference<>(owner);
		this.kind = kind;
		this.quickCheck = RecipeManager.createCheck(kind.recipeType);
	}

	/** The live state backing {@code owner}, created on first access and synced from its component. */
	public static PocketFurnaceState of(ItemStack owner, FurnaceKind kind, ServerLevel level) {
		// The kind is only used when the state is first created. Later calls with a different kind
		// keep the original kind and recipe check.
		PocketFurnaceState state = LIVE.computeIfAbsent(owner, key -> new PocketFurnaceState(key, kind));
		state.level = level;
		// Runs on every access so that an edit made to the component from outside this state
		// replaces the live copy.
		state.syncFromStack();
		return state;
	}

	/** The held {@link ItemStack} backing this live state, or EMPTY once that stack is gone. */
	public ItemStack owner() {
		return Objects.requireNonNullElse(this.owner.get(), ItemStack.EMPTY);
	}

	/** True if {@code owner} is still in {@code slot} of {@code player}'s inventory. */
	public boolean isHeldAt(Player player, int slot) {
		// Compares by reference, so an equal copy of the stack in that slot does not count as
		// held.
		ItemStack owner = owner();
		return !owner.isEmpty() && player.getInventory().getItem(slot) == owner;
	}

	private void syncFromStack() {
		FurnaceContents current = owner().getOrDefault(ModComponents.CONTENTS.get(), FurnaceContents.EMPTY);
		// After a flush, the snapshot is the same instance the stack holds, so it is not reloaded.
		// Any other instance, even an equal one, reloads and drops timer changes that were never
		// flushed.
		if (current != this.snapshot) { // reference identity
			load(current);
		}
	}

	private void load(FurnaceContents contents) {
		contents.items().copyInto(this.items);
		this.litTime = contents.litTime();
		this.litDuration = contents.litDuration();
		this.cookingProgress = contents.cookingProgress();
		this.cookingTotalTime = contents.cookingTotalTime();
		this.speedMultiplier = contents.speedMultiplier();
		this.recipesUsed.clear();
		this.recipesUsed.putAll(contents.recipesUsed());
		this.snapshot = contents;
		// The freshly loaded component already matches the live state, so nothing is waiting to be
		// written.
		this.timersPending = false;
		this.ticksSinceFlush = 0;
	}

	private FurnaceContents toContents() {
		return new FurnaceContents(ItemContainerContents.fromItems(this.items), this.litTime, this.litDuration,
				this.cookingProgress, this.cookingTotalTime, this.speedMultiplier,
				Map.copyOf(this.recipesUsed));
	}

	/** Writes the live state back to the owner's {@link FurnaceContents} component + the {@code LIT} presence marker. */
	public void flush() {
		ItemStack owner = this.owner.get();
		if (owner == null) {
			return; // the stack is gone, so there is nothing left to write to
		}
		FurnaceContents next = toContents();
		FurnaceContents current = owner.getOrDefault(ModComponents.CONTENTS.get(), FurnaceContents.EMPTY);
		if (!next.equals(current)) {
			// An empty furnace drops the component instead of storing EMPTY, leaving the stack as
			// if it had never been used.
			if (next.equals(FurnaceContents.EMPTY)) {
				owner.remove(ModComponents.CONTENTS.get());
				current = FurnaceContents.EMPTY;
			} else {
				owner.set(ModComponents.CONTENTS.get(), next);
				current = next;
			}
		}
		// Taking the stack's own instance even when `next` only equals it keeps the identity check
		// in syncFromStack from reloading.
		this.snapshot = current;

		// The LIT marker is only updated here, so it can trail litTime by up to FLUSH_INTERVAL
		// ticks of timer-only changes.
		boolean lit = this.litTime > 0;
		if (lit != owner.has(ModComponents.LIT.get())) {
			if (lit) {
				owner.set(ModComponents.LIT.get(), Unit.INSTANCE);
			} else {
				owner.remove(ModComponents.LIT.get());
			}
		}

		this.timersPending = false;
		this.ticksSinceFlush = 0;
	}

	/** Advances the furnace state by one tick: initializes cook time, cools when unlit without fuel or input, or cooks. */
	public void tick(ServerLevel level, Player player) {
		this.level = level;
		syncFromStack();
		// The cook time is filled in lazily for input that was loaded or inserted before a level
		// was known.
		if (this.cookingTotalTime == 0 && !this.items.get(SLOT_INPUT).isEmpty()) {
			this.cookingTotalTime = totalCookTime(level);
		}

		int oldLit = this.litTime, oldLitDuration = this.litDuration,
				oldProgress = this.cookingProgress, oldTotal = this.cookingTotalTime;
		boolean needsFlush = false;
		boolean wasLit = false;
		boolean isLit = false;

		if (this.litTime > 0) {
			wasLit = true;
			this.litTime--;
			isLit = this.litTime > 0;
		}

		ItemStack fuel = this.items.get(SLOT_FUEL);
		ItemStack input = this.items.get(SLOT_INPUT);
		boolean hasInput = !input.isEmpty();
		boolean hasFuel = !fuel.isEmpty();

		// Runs while the furnace is lit, or when it could be lit because both fuel and input are
		// present.
		if (isLit || hasFuel && hasInput) {
			if (hasInput) {
				SingleRecipeInput recipeInput = new SingleRecipeInput(input);
				RecipeHolder<? extends AbstractCookingRecipe> recipe =
						this.quickCheck.getRecipeFor(recipeInput, level).orElse(null);

				if (recipe != null) {
					ItemStack burnResult = recipe.value().assemble(recipeInput);
					if (!burnResult.isEmpty() && canBurn(burnResult)) {
						if (!isLit) {
							LootContext fuelContext = fuelContext(level, player);
							int newLitTime = ResolvableInt.getFromItem(fuel, DataComponents.COOKING_FUEL,
									CookingFuel::burnTime, fuelContext, 0);
							float newMultiplier = ResolvableFloat.getFromItem(fuel, DataComponents.COOKING_FUEL,
									CookingFuel::speedMultiplier, fuelContext, 1.0f);
							this.litTime = newLitTime;
							this.litDuration = newLitTime;
							this.speedMultiplier = newMultiplier;

							// New fuel can change the speed, so progress keeps its fraction.
							// Example: 100 of 200 at a new multiplier of 2 gives a total of 100
							// and progress ceil(0.5 * 100) = 50.
							if (this.cookingTotalTime > 0 && this.cookingProgress < this.cookingTotalTime) {
								float completionRatio = (float) this.cookingProgress / this.cookingTotalTime;
								this.cookingTotalTime = totalCookTime(recipe);
								this.cookingProgress = (int) Math.ceil(completionRatio * this.cookingTotalTime);
							}

							// A burn time of zero consumes nothing and leaves the furnace unlit,
							// so progress is reset below.
							if (newLitTime > 0) {
								consumeFuel(player, fuel);
								isLit = true;
								needsFlush = true;
							}
						}

						if (isLit) {
							this.cookingProgress++;
							if (this.cookingProgress >= this.cookingTotalTime) {
								this.cookingProgress = 0;
								// Recomputed with the current multiplier for the next item of the
								// same recipe.
								this.cookingTotalTime = totalCookTime(recipe);
								burn(input, burnResult);
								this.recipesUsed.addTo(recipe.id(), 1);
								needsFlush = true;
							}
						} else {
							this.cookingProgress = 0;
						}
					} else {
						this.cookingProgress = 0;
					}
				}
			} else {
				this.cookingProgress = 0;
			}
		} else if (this.cookingProgress > 0) {
			// Unlit with nothing to burn, progress falls by 2 per tick and stays within [0,
			// cookingTotalTime].
			this.cookingProgress = Mth.clamp(this.cookingProgress - BURN_COOL_SPEED, 0, this.cookingTotalTime);
		}

		if (wasLit != isLit) {
			needsFlush = true;
		}
		boolean timersChanged = oldLit != this.litTime || oldLitDuration != this.litDuration
				|| oldProgress != this.cookingProgress || oldTotal != this.cookingTotalTime;

		// Fuel use, finished items and lit changes are written at once. Timer-only changes are
		// batched, written every FLUSH_INTERVAL changing ticks, and written once more on the first
		// tick they stop changing.
		if (needsFlush) {
			flush();
		} else if (timersChanged) {
			this.timersPending = true;
			if (++this.ticksSinceFlush >= FLUSH_INTERVAL) {
				flush();
			}
		} else if (this.timersPending) {
			flush();
		}
	}

	private void consumeFuel(Player player, ItemStack fuel) {
		ItemStackTemplate remainder = fuel.getItem().getCraftingRemainder();
		ItemStack newFuel = fuel;
		// Shrinks the stack held in the fuel slot in place. If that empties it, the remainder
		// takes the slot. Otherwise the remainder goes to the player's inventory.
		fuel.shrink(1);
		if (remainder != null) {
			if (fuel.isEmpty()) {
				newFuel = remainder.create();
			} else {
				player.getInventory().placeItemBackInInventory(remainder.create(), Prediction.SERVER_ONLY);
			}
		}
		this.items.set(SLOT_FUEL, newFuel);
	}

	private boolean canBurn(ItemStack burnResult) {
		ItemStack result = this.items.get(SLOT_RESULT);
		if (result.isEmpty()) {
			return true;
		}
		if (!ItemStack.isSameItemSameComponents(result, burnResult)) {
			return false;
		}
		int resultCount = result.getCount() + burnResult.getCount();
		// The result must fit under both this container's limit and the item's own stack limit.
		return resultCount <= Math.min(getMaxStackSize(), burnResult.getMaxStackSize());
	}

	private void burn(ItemStack input, ItemStack burnResult) {
		ItemStack result = this.items.get(SLOT_RESULT);
		if (result.isEmpty()) {
			this.items.set(SLOT_RESULT, burnResult.copy());
		} else {
			result.grow(burnResult.getCount());
		}
		// A wet sponge dries by filling a bucket held in the fuel slot.
		if (input.is(Items.WET_SPONGE) && !this.items.get(SLOT_FUEL).isEmpty() && this.items.get(SLOT_FUEL).is(Items.BUCKET)) {
			this.items.set(SLOT_FUEL, new ItemStack(Items.WATER_BUCKET));
		}
		input.shrink(1);
	}

	/** Cook time of {@code recipe}, in ticks, scaled by the fuel's {@link #speedMultiplier}. */
	private int totalCookTime(RecipeHolder<? extends AbstractCookingRecipe> recipe) {
		int time = recipe.value().cookingTime();
		// A multiplier of zero or less falls back to the base time. Example: 200 ticks at 1.5
		// gives ceil(133.3) = 134.
		return this.speedMultiplier > 0.0f ? (int) Math.ceil(time / this.speedMultiplier) : time;
	}

	private int totalCookTime(ServerLevel level) {
		SingleRecipeInput input = new SingleRecipeInput(this.items.get(SLOT_INPUT));
		return this.quickCheck.getRecipeFor(input, level).map(this::totalCookTime).orElse(DEFAULT_COOK_TIME);
	}

	private LootContext fuelContext(ServerLevel level, Player player) {
		// Fuel burn time and speed are resolved against this context, with the player standing in
		// for a block position.
		LootParams params = new LootParams.Builder(level)
				.withParameter(LootContextParams.BLOCK_STATE, this.kind.blockState())
				.withParameter(LootContextParams.BLOCK_ENTITY, this.kind.detachedBlockEntity(player.blockPosition()))
				.withParameter(LootContextParams.ORIGIN, player.position())
				.withParameter(LootContextParams.CONTAINER, this)
				.create(LootContextParamSets.CONTAINER_PROCESS);
		return new LootContext.Builder(params).create(Optional.empty());
	}

	/** Pops experience for the accumulated {@link #recipesUsed}, awards them to {@code player}, then clears them. */
	public void awardUsedRecipesAndPopExperience(ServerPlayer player) {
		if (this.recipesUsed.isEmpty()) {
			return;
		}
		ServerLevel serverLevel = player.level();
		List<RecipeHolder<?>> recipes = new ArrayList<>();

		for (Reference2IntMap.Entry<ResourceKey<Recipe<?>>> entry : this.recipesUsed.reference2IntEntrySet()) {
			serverLevel.recipeAccess().byKey(entry.getKey()).ifPresent(recipe -> {
				recipes.add(recipe);
				if (recipe.value() instanceof AbstractCookingRecipe cookingRecipe) {
					createExperience(serverLevel, player.position(), entry.getIntValue(), cookingRecipe.experience());
				}
			});
		}

		player.awardRecipes(recipes);

		for (RecipeHolder<?> recipe : recipes) {
			player.triggerRecipeCrafted(recipe, this.items);
		}

		this.recipesUsed.clear();
		// Persists the cleared recipe counts.
		flush();
	}

	private static void createExperience(ServerLevel level, Vec3 position, int amount, float value) {
		// The fractional part is paid as a chance. Example: 3 uses at 0.35 gives 1 orb point plus
		// a 5% chance of one more.
		int xp = Mth.floor(amount * value);
		float fraction = Mth.frac(amount * value);
		if (fraction != 0.0f && level.getRandom().nextFloat() < fraction) {
			xp++;
		}
		ExperienceOrb.award(level, position, xp);
	}

	// ---- data slots (id 0..3 = remaining lit time, lit duration, cook progress, cook total) ----

	/**
	 * Read-only timers for the menu; lit time and duration are scaled or capped to fit a short.
	 */
	public final ContainerData dataAccess = new ContainerData() {
		@Override
		public int get(int id) {
			return switch (id) {
				// Lit time is scaled by the same ratio as the duration cap so the flame fraction
				// is kept. Example: 20000 of 40000 gives floor(0.5 * 32767) = 16383.
				case 0 -> litDuration > Short.MAX_VALUE
						? Mth.floor((double) litTime / litDuration * Short.MAX_VALUE) : litTime;
				case 1 -> Math.min(litDuration, Short.MAX_VALUE);
				case 2 -> cookingProgress;
				case 3 -> cookingTotalTime;
				default -> 0;
			};
		}

		// Writes from the menu are ignored; only tick changes these timers.
		@Override
		public void set(int id, int value) {
		}

		@Override
		public int getCount() {
			return 4;
		}
	};

	// ---- Container ----

	/** The number of slots in this container (always 3: input, fuel, result). */
	@Override
	public int getContainerSize() {
		return this.items.size();
	}

	/** True when every slot is empty. */
	@Override
	public boolean isEmpty() {
		return this.items.stream().allMatch(ItemStack::isEmpty);
	}

	/** The {@link ItemStack} in {@code slot}. */
	@Override
	public ItemStack getItem(int slot) {
		return this.items.get(slot);
	}

	/** Removes up to {@code amount} items from {@code slot} and returns the removed stack. */
	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack removed = ContainerHelper.removeItem(this.items, slot, amount);
		// Flushes only when something was actually removed.
		if (!removed.isEmpty()) {
			setChanged();
		}
		return removed;
	}

	/** Takes the {@link ItemStack} out of {@code slot} without flushing. */
	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		return ContainerHelper.takeItem(this.items, slot);
	}

	/** Sets {@code stack} into {@code slot}, capping it to the max stack size for that stack. */
	@Override
	public void setItem(int slot, ItemStack stack) {
		ItemStack old = this.items.get(slot);
		// Decided before the slot is replaced. An empty stack never counts as the same item, so
		// clearing the input resets progress and the cook time falls back to DEFAULT_COOK_TIME.
		boolean same = !stack.isEmpty() && ItemStack.isSameItemSameComponents(old, stack);
		this.items.set(slot, stack);
		// Caps the caller's stack in place after it is stored.
		stack.limitSize(getMaxStackSize(stack));

		// inserting a fresh, different item into the ingredient slot restarts its cook cycle
		if (slot == SLOT_INPUT && !same && this.level != null) {
			this.cookingTotalTime = totalCookTime(this.level);
			this.cookingProgress = 0;
		}
		setChanged();
	}

	/** Flushes the live state back to the owner's {@link FurnaceContents} once a level is known. */
	@Override
	public void setChanged() {
		// Before of() or tick() has supplied a level, changes stay only in memory.
		if (this.level != null) {
			flush();
		}
	}

	/** Always true. */
	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	/** Empties every slot and updates the live state. */
	@Override
	public void clearContent() {
		this.items.clear();
		setChanged();
	}

	/** True if {@code stack} may be placed in {@code slot}: input takes anything, fuel takes fuel or one bucket, result nothing. */
	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		if (slot == SLOT_RESULT) {
			return false;
		}
		if (slot != SLOT_FUEL) {
			return true; // ingredient: any item
		}
		// A bucket is accepted only if the fuel slot does not already hold one.
		return stack.has(DataComponents.COOKING_FUEL)
				|| stack.is(Items.BUCKET) && !this.items.get(SLOT_FUEL).is(Items.BUCKET);
	}

	/** Registers every item in this container with {@code contents} for recipe-book stacked-content matching. */
	@Override
	public void fillStackedContents(StackedItemContents contents) {
		for (ItemStack stack : this.items) {
			contents.accountStack(stack);
		}
	}
}
