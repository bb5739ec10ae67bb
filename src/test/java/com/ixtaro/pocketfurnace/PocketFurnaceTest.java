/*
 * Exercises the mod through the same entrypoints the game uses. Each test puts pocket furnace
 * stacks in a real player inventory, advances time by ticking that inventory, and then reads back
 * one of three things: the contents component written on the stack, the live state from
 * PocketFurnaceState.of, or the menu opened by using the item. The helpers share the per-test
 * level and player, and contents() fixes the slot order input, fuel, result. Timer-only changes
 * reach the stack later than the live state does, so several tests check exact tick counts.
 */
package com.ixtaro.pocketfurnace;

import static com.ixtaro.pocketfurnace.PocketFurnace.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.inventory.ContainerInput.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.ixtaro.pocketfurnace.example.*;
import com.ixtaro.pocketfurnace.furnace.*;
import com.ixtaro.pocketfurnace.item.*;
import com.ixtaro.pocketfurnace.menu.*;
import com.ixtaro.pocketfurnace.recipe.*;

import java.io.*;
import java.lang.ref.*;
import java.util.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.*;

import org.junit.jupiter.api.*;

/** Each test starts the mod as the example does, with a new server level and player. */
class PocketFurnaceTest {
    private static final ItemStack NONE = ItemStack.EMPTY;
    /**
     * The menu has 3 furnace slots and then 27 main inventory slots (menu 3 to 29), so hotbar slot
     * 0 comes next at 3 + 27 = 30.
     */
    private static final int HOTBAR_0 = 30; // the menu slot of hotbar slot 0; menu slot 3 is inventory slot 9
    /**
     * The vanilla raw-iron smelting recipe, used to check recipe awards and use counts.
     */
    private static final ResourceKey<Recipe<?>> SMELTING_IRON =
        ResourceKey.create(Registries.RECIPE, Identifier.withDefaultNamespace("iron_ingot_from_smelting_raw_iron"));
    private final ServerLevel level;
    private final ServerPlayer player;

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh level and
     * player, while startMod boots only once.
     */
    PocketFurnaceTest() throws Exception {
        PocketFurnaceExample.startMod();
        level = new ServerLevel();
        player = new ServerPlayer(level);
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * Items fill the input, fuel and result slots in that order; the speed is 1.0 and no recipes
     * are used.
     */
    private static FurnaceContents contents(int litTime, int litDuration, int progress, int total, ItemStack... items) {
        return new FurnaceContents(ItemContainerContents.fromItems(List.of(items)), litTime, litDuration, progress, total, 1.0F, Map.of());
    }

    private static FurnaceContents stored(ItemStack furnace) {
        // Null when the stack has no contents component, which several tests assert.
        return furnace.get(ModComponents.CONTENTS.get());
    }

    private static boolean lit(ItemStack furnace) {
        // Lit is the presence of a unit component, not a value.
        return furnace.has(ModComponents.LIT.get());
    }

    /**
     * The stack placed here is the same object the tests later read, since smelting updates it in
     * place while the inventory ticks.
     */
    private ItemStack carry(Item item, int slot, FurnaceContents contents) {
        ItemStack furnace = new ItemStack(item);
        furnace.set(ModComponents.CONTENTS.get(), contents);
        player.getInventory().setItem(slot, furnace);
        return furnace;
    }

    /**
     * The state for a stack is one shared live object: useOpensTheKindsMenuOnTheServerOnly asserts
     * that it is the same instance the menu holds.
     */
    private PocketFurnaceState state(ItemStack furnace) {
        return PocketFurnaceState.of(furnace, FurnaceKind.FURNACE, level);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.getInventory().tick();
        }
    }

    private PocketFurnaceMenu open(ItemStack furnace, InteractionHand hand) {
        assertEquals(InteractionResult.SUCCESS, furnace.getItem().use(level, player, hand));
        return (PocketFurnaceMenu) player.containerMenu;
    }

    private static ItemStack fuel(int burnTime, float speed) {
        ItemStack fuel = stack(COAL, 1);
        // Overrides coal's usual fuel values with a fixed burn time and speed through the cooking
        // fuel component.
        fuel.set(DataComponents.COOKING_FUEL, new CookingFuel(context -> burnTime, context -> speed));
        return fuel;
    }

    @Test
    void startRegistersTheContent() {
        assertSame(POCKET_FURNACE, BuiltInRegistries.ITEM.getValue(id("pocket_furnace")));
        assertSame(POCKET_BLAST_FURNACE, BuiltInRegistries.ITEM.getValue(id("pocket_blast_furnace")));
        assertSame(ModComponents.CONTENTS.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("furnace")));
        assertSame(ModComponents.LIT.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("lit")));
        assertSame(PocketFurnaceUpgradeRecipe.SERIALIZER.get(), BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("crafting_shaped_keep_furnace")));
        for (Item item : List.of(POCKET_FURNACE, POCKET_BLAST_FURNACE)) {
            assertEquals(1, new ItemStack(item).getMaxStackSize());
            assertEquals(Rarity.UNCOMMON, new ItemStack(item).get(DataComponents.RARITY));
        }
        // The tab holds exactly these two items, in this order.
        assertEquals(List.of(POCKET_FURNACE, POCKET_BLAST_FURNACE),
            CreativeModeTabs.buildContents(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(ItemStack::getItem).toList());
    }

    @Test
    void useOpensTheKindsMenuOnTheServerOnly() {
        ItemStack furnace = carry(POCKET_BLAST_FURNACE, 0, FurnaceContents.EMPTY);
        PocketFurnaceMenu menu = open(furnace, MAIN_HAND);
        ClientboundOpenScreenPacket screen = (ClientboundOpenScreenPacket) player.connection.sent.get(0);
        assertEquals("Pocket Blast Furnace", screen.title().getString());
        assertSame(MenuType.BLAST_FURNACE, screen.type());
        assertEquals(RecipeBookType.BLAST_FURNACE, menu.getRecipeBookType());
        assertSame(PocketFurnaceState.of(furnace, FurnaceKind.BLAST_FURNACE, level), menu.getSlot(0).container);
        // The hotbar slot that holds the open furnace refuses pickup, so the furnace cannot be
        // moved while its menu is open.
        assertFalse(menu.getSlot(HOTBAR_0).mayPickup(player));

        // From the offhand the furnace has no menu slot, so every player slot from 3 on stays free
        // to pick up.
        menu = open(carry(POCKET_FURNACE, Inventory.SLOT_OFFHAND, FurnaceContents.EMPTY), OFF_HAND);
        for (int slot = 3; slot < menu.slots.size(); slot++) {
            assertTrue(menu.getSlot(slot).mayPickup(player));
        }

        // On a client level, use still succeeds but opens no menu.
        Player client = new Player(new ClientLevel());
        client.getInventory().setItem(0, new ItemStack(POCKET_FURNACE));
        assertEquals(InteractionResult.SUCCESS, POCKET_FURNACE.use(client.level(), client, MAIN_HAND));
        assertNull(client.containerMenu);
    }

    @Test
    void smeltsWhileCarriedAndWritesTheStackAtOnce() {
        // Slot 20 is a main inventory slot, not the hotbar, so smelting does not depend on the
        // furnace being in hand.
        ItemStack furnace = carry(POCKET_FURNACE, 20, contents(0, 0, 0, 0, stack(RAW_IRON, 3), stack(COAL, 1)));
        tick(1);
        // fuel use and the lit change reach the stack at once, and so does a finished item at tick 200
        assertEquals(1600, stored(furnace).litTime());
        assertTrue(stored(furnace).fuel().isEmpty());
        assertTrue(lit(furnace));
        tick(199);
        assertEquals(1, stored(furnace).result().getCount());
        tick(400);
        assertTrue(stored(furnace).input().isEmpty());
        assertTrue(ItemStack.matches(stack(IRON_INGOT, 3), stored(furnace).result()));
        ContainerData timers = state(furnace).dataAccess;
        // At tick 600 the burn time is 1600 - 599 = 1001, the duration 1600, and progress 0 of a
        // fresh 200.
        assertEquals(List.of(1001, 1600, 0, 200), List.of(timers.get(0), timers.get(1), timers.get(2), timers.get(3)));

        Player spectator = new Player(level) {
            @Override
            public boolean isSpectator() {
                return true;
            }
        };
        spectator.getInventory().setItem(0, furnace);
        spectator.getInventory().tick();
        // A spectator ticking the same stack leaves it unchanged, so the burn time stays 1001.
        assertEquals(1001, timers.get(0));
    }

    @Test
    void fuelRemaindersSpongeAndSpeed() {
        // Fuel that burns for 0 ticks is neither consumed nor lights the furnace.
        ItemStack dud = carry(POCKET_FURNACE, 0, contents(0, 0, 0, 0, stack(RAW_IRON, 1), fuel(0, 1.0F)));
        ItemStack lastLava = carry(POCKET_FURNACE, 1, contents(0, 0, 0, 0, stack(RAW_IRON, 1), stack(LAVA_BUCKET, 1)));
        ItemStack twoLava = carry(POCKET_FURNACE, 2, contents(0, 0, 0, 0, stack(RAW_IRON, 1), stack(LAVA_BUCKET, 2)));
        ItemStack sponge = carry(POCKET_FURNACE, 3, contents(50, 100, 199, 200, stack(WET_SPONGE, 1), stack(BUCKET, 1)));
        ItemStack faster = carry(POCKET_FURNACE, 4, contents(0, 0, 100, 200, stack(RAW_IRON, 1), fuel(100, 2.0F)));
        tick(1);
        assertEquals(1, stored(dud).fuel().getCount());
        assertFalse(lit(dud));
        assertTrue(stored(lastLava).fuel().is(BUCKET));
        assertEquals(1, stored(twoLava).fuel().getCount());
        // Slots 0 to 4 hold the furnaces, so the bucket from the second lava bucket goes to slot
        // 5, the first free one.
        assertTrue(player.getInventory().getItem(5).is(BUCKET));
        // Finishing the sponge at 199 of 200 fills the empty bucket in the fuel slot.
        assertTrue(stored(sponge).fuel().is(WATER_BUCKET));
        assertTrue(stored(sponge).result().is(SPONGE));
        // 100 of 200 at twice the speed: 50 of 100, plus this tick's step
        assertEquals(100, stored(faster).cookingTotalTime());
        assertEquals(51, stored(faster).cookingProgress());
    }

    @Test
    void aFullOrOtherResultOrTheWrongKindStopsCooking() {
        // The result slot is full at 64, the result slot holds another item, and a blast furnace
        // has no recipe for wet sponge; none of these burns fuel or lights.
        ItemStack full = carry(POCKET_FURNACE, 0, contents(0, 0, 10, 200, stack(RAW_IRON, 1), stack(COAL, 1), stack(IRON_INGOT, 64)));
        ItemStack other = carry(POCKET_FURNACE, 1, contents(0, 0, 10, 200, stack(RAW_IRON, 1), stack(COAL, 1), stack(SPONGE, 1)));
        ItemStack blastSponge = carry(POCKET_BLAST_FURNACE, 2, contents(0, 0, 0, 0, stack(WET_SPONGE, 1), stack(COAL, 1)));
        ItemStack blastIron = carry(POCKET_BLAST_FURNACE, 3, contents(0, 0, 0, 0, stack(RAW_IRON, 1), stack(COAL, 1)));
        tick(100);
        for (ItemStack furnace : List.of(full, other, blastSponge)) {
            assertEquals(1, stored(furnace).fuel().getCount());
            assertFalse(lit(furnace));
        }
        assertTrue(stored(blastIron).result().is(IRON_INGOT));
    }

    @Test
    void timerOnlyChangesAreBatchedAndUnlitProgressFallsToZero() {
        // Unlit progress drops by 2 each tick: 61 - 2 × 20 = 21 at tick 20, where the batched
        // write lands.
        ItemStack cooling = carry(POCKET_FURNACE, 0, contents(0, 0, 61, 200, stack(RAW_IRON, 1)));
        ItemStack burnsOut = carry(POCKET_FURNACE, 1, contents(1, 1600, 0, 0));
        tick(19);
        // The lit change is written as soon as the one tick of fuel runs out, without waiting for
        // the 20-tick batch.
        assertFalse(lit(burnsOut));
        assertEquals(61, stored(cooling).cookingProgress());
        tick(1);
        assertEquals(21, stored(cooling).cookingProgress());
        tick(11);
        // Live progress reaches 0 at tick 31, and the stack shows it one tick later, before the
        // next batch at tick 40.
        assertEquals(21, stored(cooling).cookingProgress());
        tick(1);
        assertEquals(0, stored(cooling).cookingProgress());
    }

    @Test
    void containerSlotsAndTimers() {
        ItemStack furnace = carry(POCKET_FURNACE, 0, contents(0, 0, 50, 200, stack(RAW_IRON, 1)));
        PocketFurnaceState state = state(furnace);
        state.setItem(0, stack(RAW_IRON, 80));
        assertEquals(50, stored(furnace).cookingProgress());
        // The input is capped at 64, and the same item keeps its progress of 50.
        assertEquals(64, state.getItem(0).getCount());
        state.setItem(0, stack(WET_SPONGE, 1));
        // Putting a different item into the input resets progress.
        assertEquals(0, stored(furnace).cookingProgress());
        assertFalse(state.canPlaceItem(2, stack(RAW_IRON, 1)));
        assertFalse(state.canPlaceItem(1, stack(RAW_IRON, 1)));
        assertTrue(state.canPlaceItem(1, stack(COAL, 1)));
        assertTrue(state.canPlaceItem(1, stack(BUCKET, 1)));
        state.setItem(1, stack(BUCKET, 1));
        // An empty bucket may go into the fuel slot only while that slot does not already hold a
        // bucket.
        assertFalse(state.canPlaceItem(1, stack(BUCKET, 1)));

        ItemStack fuelOnly = carry(POCKET_FURNACE, 1, contents(0, 0, 0, 0, NONE, stack(COAL, 1)));
        state(fuelOnly).removeItem(1, 1);
        // Removing the last item while all timers are zero removes the component entirely.
        assertNull(stored(fuelOnly));

        ContainerData longBurn = state(carry(POCKET_FURNACE, 2, contents(20000, 40000, 0, 0))).dataAccess;
        // Synced values must fit in a short: the duration 40000 is capped at 32767, and the burn
        // time is scaled with it, 20000 × 32767 / 40000 = 16383.5, giving 16383.
        assertEquals(16383, longBurn.get(0));
        assertEquals(Short.MAX_VALUE, longBurn.get(1));
    }

    @Test
    void theFurnaceStaysInItsSlotWhileItsMenuIsOpen() {
        ItemStack furnace = carry(POCKET_FURNACE, 0, contents(0, 0, 0, 0, stack(RAW_IRON, 2), stack(COAL, 1)));
        player.getInventory().setItem(9, stack(RAW_IRON, 1));
        PocketFurnaceMenu menu = open(furnace, MAIN_HAND);
        menu.clicked(HOTBAR_0, 0, PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        // The refused click is answered with an offhand slot packet and then a content packet
        // whose data holds 4 values.
        assertTrue(player.connection.sent.get(1) instanceof ClientboundSetPlayerInventoryPacket p && p.slot() == Inventory.SLOT_OFFHAND);
        assertTrue(player.connection.sent.get(2) instanceof ClientboundContainerSetContentPacket p && p.data().length == 4);
        menu.clicked(3, 0, PICKUP, player);
        menu.clicked(HOTBAR_0, 0, PICKUP, player);
        // Raw iron cannot be put down onto the furnace's slot, so it stays on the cursor.
        assertTrue(menu.getCarried().is(RAW_IRON));
        menu.clicked(3, 0, PICKUP, player);
        // A swap between slot 3 and hotbar slot 0 is refused as well, so both stacks stay where
        // they were.
        menu.clicked(3, 0, SWAP, player);
        assertSame(furnace, player.getInventory().getItem(0));
        assertTrue(player.getInventory().getItem(9).is(RAW_IRON));
        assertTrue(PocketFurnaceItem.isOpenIn(furnace, player));
        // Whether a menu is open is tracked by the stack object itself, so an equal copy does not
        // count.
        assertFalse(PocketFurnaceItem.isOpenIn(furnace.copy(), player));

        tick(5); // timer changes not yet written reach the stack when the menu closes
        // Only the first tick, which lit the furnace and started the item, has been written so
        // far.
        assertEquals(1, stored(furnace).cookingProgress());
        player.closeContainer();
        assertEquals(5, stored(furnace).cookingProgress());
        assertFalse(PocketFurnaceItem.isOpenIn(furnace, player));

        ItemStack empty = carry(POCKET_FURNACE, 2, FurnaceContents.EMPTY);
        player.getInventory().setSelectedSlot(2);
        menu = open(empty, MAIN_HAND);
        player.getInventory().setItem(2, NONE);
        player.getInventory().setItem(3, empty);
        // Once the stack leaves the slot it was opened from, the menu is no longer valid, and
        // clicks and recipe placement change nothing.
        assertFalse(menu.stillValid(player));
        menu.clicked(3, 0, PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        menu.handlePlacement(true, false, level.recipeAccess().byKey(SMELTING_IRON).orElseThrow(), level, player.getInventory());
        assertTrue(menu.getSlot(0).getItem().isEmpty());
    }

    @Test
    void takingTheOutputAwardsRecipesAndExperience() {
        ItemStack furnace = carry(POCKET_FURNACE, 0, new FurnaceContents(ItemContainerContents.fromItems(
            List.of(NONE, NONE, stack(IRON_INGOT, 3))), 0, 0, 0, 0, 1.0F, Map.of(SMELTING_IRON, 3)));
        open(furnace, MAIN_HAND).clicked(2, 0, PICKUP, player);
        assertEquals(3, player.containerMenu.getCarried().getCount());
        assertTrue(player.knownRecipes.contains(SMELTING_IRON));
        int experience = level.getAllEntities().stream().mapToInt(orb -> ((ExperienceOrb) orb).getValue()).sum();
        // 3 uses at 0.7 each give 2.1 experience; the fraction rounds either way, so the total is
        // 2 or 3.
        assertTrue(experience == 2 || experience == 3, "3 x 0.7 experience, got " + experience);
        // Taking the last item from otherwise empty contents removes the component.
        assertNull(stored(furnace));
    }

    @Test
    void theTooltipListsTheContentsThenTheHint() {
        ItemStack furnace = new ItemStack(POCKET_FURNACE);
        assertEquals(List.of("Empty GRAY", "Use to open; smelts while carried DARK_GRAY"), tooltip(furnace));
        furnace.set(ModComponents.CONTENTS.get(), contents(0, 0, 0, 0, stack(RAW_IRON, 3), stack(COAL, 1), stack(IRON_INGOT, 2)));
        assertEquals(List.of("Smelting: 3 x Raw Iron GOLD", "Fuel: 1 x Coal RED", "Output: 2 x Iron Ingot GREEN",
            "Use to open; smelts while carried DARK_GRAY"), tooltip(furnace));
        furnace.set(ModComponents.CONTENTS.get(), contents(0, 0, 0, 0, NONE, stack(COAL, 1)));
        // With only fuel there is a fuel line and the hint, and no "Empty" line.
        assertEquals(2, tooltip(furnace).size());
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
            line -> lines.add(line.getString() + " " + line.getStyle().color()), TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void theUpgradeRecipeKeepsTheContents() {
        CraftingRecipe upgrade = (CraftingRecipe) level.recipeAccess()
            .byKey(ResourceKey.create(Registries.RECIPE, id("pocket_blast_furnace"))).orElseThrow().value();
        FurnaceContents contents = contents(100, 1600, 20, 200, stack(RAW_IRON, 3));
        ItemStack furnace = carry(POCKET_FURNACE, 0, contents);
        furnace.set(ModComponents.LIT.get(), Unit.INSTANCE);
        ItemStack iron = stack(IRON_INGOT, 1);
        ItemStack stone = stack(SMOOTH_STONE, 1);
        CraftingInput grid = CraftingInput.of(3, 3, List.of(iron, iron, iron, iron, furnace, iron, stone, stone, stone));
        assertTrue(upgrade.matches(grid, level));
        ItemStack result = upgrade.assemble(grid);
        assertTrue(result.is(POCKET_BLAST_FURNACE));
        assertEquals(contents, stored(result));
        assertTrue(lit(result));
        // Plain iron in the centre does not match, because the recipe needs a pocket furnace
        // there.
        assertFalse(upgrade.matches(CraftingInput.of(3, 3, List.of(iron, iron, iron, iron, iron, iron, stone, stone, stone)), level));
    }

    @Test
    void contentsSaveSyncAndReload() {
        FurnaceContents contents = new FurnaceContents(ItemContainerContents.fromItems(List.of(stack(RAW_IRON, 3),
            stack(COAL, 1), stack(IRON_INGOT, 2))), 100, 1600, 50, 134, 1.5F, Map.of(SMELTING_IRON, 2));
        assertEquals(contents, FurnaceContents.CODEC.decode(FurnaceContents.CODEC.encode(contents)));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        FurnaceContents.STREAM_CODEC.encode(buffer, contents);
        assertEquals(contents, FurnaceContents.STREAM_CODEC.decode(buffer));
        // Every field has a default, so an empty object reads back as the empty contents.
        assertEquals(FurnaceContents.EMPTY, FurnaceContents.CODEC.decode(new JsonObject()));

        // a save read back keeps counting recipe uses under the same key
        ItemStack furnace = carry(POCKET_FURNACE, 0, FurnaceContents.CODEC.decode(FurnaceContents.CODEC.encode(new FurnaceContents(
            ItemContainerContents.fromItems(List.of(stack(RAW_IRON, 1))), 9, 10, 199, 200, 1.0F, Map.of(SMELTING_IRON, 2)))));
        tick(1);
        // One tick finishes the item at 199 of 200 and raises the count from 2 to 3.
        assertEquals(Map.of(SMELTING_IRON, 3), stored(furnace).recipesUsed());

        // a component replaced from outside reloads the live state
        furnace.set(ModComponents.CONTENTS.get(), contents);
        // The live state serves the replaced contents, whose result slot holds 2 ingots.
        assertEquals(2, state(furnace).getItem(2).getCount());

        // a stack that is thrown away takes its live state with it
        WeakReference<ItemStack> thrownAway = new WeakReference<>(new ItemStack(POCKET_FURNACE));
        state(thrownAway.get());
        // Collection can take several passes; the stack is freed only if the live-state lookup
        // holds it weakly.
        for (int i = 0; i < 20 && thrownAway.get() != null; i++) {
            System.gc();
        }
        assertNull(thrownAway.get());
    }

    @Test
    void theLitPropertyPicksTheLitModel() throws Exception {
        for (Item item : List.of(POCKET_FURNACE, POCKET_BLAST_FURNACE)) {
            ItemStack stack = new ItemStack(item);
            assertEquals(0.0F, ItemProperties.getProperty(stack, id("lit")).call(stack, null, null, 0));
            stack.set(ModComponents.LIT.get(), Unit.INSTANCE);
            assertEquals(1.0F, ItemProperties.getProperty(stack, id("lit")).call(stack, null, null, 0));
            String name = BuiltInRegistries.ITEM.getKey(item).path();
            String model = "/assets/pocketfurnace/models/item/" + name;
            try (Reader reader = new InputStreamReader(getClass().getResourceAsStream(model + ".json"))) {
                // Each item model's first override must switch to the _lit model when
                // pocketfurnace:lit is 1.
                assertEquals(JsonParser.parseString("{'predicate':{'pocketfurnace:lit':1},'model':'pocketfurnace:item/" + name + "_lit'}"),
                    JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("overrides").get(0));
            }
            assertNotNull(getClass().getResource(model + "_lit.json"));
        }
    }
}
