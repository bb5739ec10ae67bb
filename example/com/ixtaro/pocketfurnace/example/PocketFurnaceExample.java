/*
 * Runs the mod end to end without a game client. startMod boots the registries and calls the
 * entrypoints listed in fabric.mod.json. main then puts a furnace in hotbar slot 0 and the input
 * and fuel in inventory slots 9 and 10, and opens the menu by using the item. It moves both stacks
 * in with clicks, ticks the inventory and takes the output. Finally it feeds the same furnace
 * stack, now holding whatever contents remain, into the upgrade recipe.
 */
package com.ixtaro.pocketfurnace.example;

import com.google.gson.*;
import com.ixtaro.pocketfurnace.*;
import com.ixtaro.pocketfurnace.furnace.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.fabricmc.api.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.*;

/**
 * Does the loader's and the game's part around the mod: starts it from fabric.mod.json, carries a
 * pocket furnace, smelts, takes the output and upgrades the furnace by its recipe data file.
 * Arguments: input item, input count, fuel item, fuel count, ticks (default raw_iron 3 coal 1 700).
 */
public final class PocketFurnaceExample {
    /**
     * Makes a second call a no-op, for example from each test's constructor; startMod is
     * synchronized so that two callers cannot both boot.
     */
    private static boolean started;

    /** Boots the game, then runs fabric.mod.json's main and client entrypoints, once, as the loader does. */
    public static synchronized void startMod() throws Exception {
        if (started) {
            return;
        }
        // Set before any work, so a later call returns at once even while this one is still
        // running.
        started = true;
        Bootstrap.bootStrap();
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
            PocketFurnaceExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Both the main and client arrays must be present, because the loops below read them
            // without a check.
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Runs all main entrypoints before any client entrypoint, each in file order, through its
        // public no-argument constructor.
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        startMod();
        // An id without a namespace parses into the minecraft namespace, so "raw_iron" names
        // minecraft:raw_iron.
        Item input = BuiltInRegistries.ITEM.getValue(Identifier.parse(args.length > 0 ? args[0] : "raw_iron"));
        Item fuel = BuiltInRegistries.ITEM.getValue(Identifier.parse(args.length > 2 ? args[2] : "coal"));
        // With the defaults, 3 raw iron at 200 ticks each are done by tick 600, well inside coal's
        // 1600-tick burn, so 700 ticks leaves 3 ingots.
        int ticks = args.length > 4 ? Integer.parseInt(args[4]) : 700;
        System.out.println("Tools & Utilities: " + CreativeModeTabs.buildContents(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .stream().map(PocketFurnaceExample::describe).toList());

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack furnace = new ItemStack(PocketFurnace.POCKET_FURNACE);
        player.getInventory().setItem(0, furnace);
        player.getInventory().setItem(9, new ItemStack(input, args.length > 1 ? Integer.parseInt(args[1]) : 3));
        player.getInventory().setItem(10, new ItemStack(fuel, args.length > 3 ? Integer.parseInt(args[3]) : 1));
        // Use opens the menu on the server side and stores it in player.containerMenu, which the
        // next line reads.
        furnace.getItem().use(level, player, InteractionHand.MAIN_HAND);
        AbstractContainerMenu menu = player.containerMenu;
        // Assumes that the open-screen packet is the first one the connection sent.
        System.out.println("Opened: " + ((ClientboundOpenScreenPacket) player.connection.sent.get(0)).title().getString());
        // Menu slots 3 and 4 are inventory slots 9 and 10: pick each up and put it in the input, then the fuel.
        for (int[] move : new int[][]{{3, 0}, {4, 1}}) {
            // The first click picks the stack up onto the cursor and the second puts it down into
            // furnace slot 0, then slot 1.
            menu.clicked(move[0], 0, ContainerInput.PICKUP, player);
            menu.clicked(move[1], 0, ContainerInput.PICKUP, player);
        }
        printState("Filled", menu, furnace);
        for (int tick = 1; tick <= ticks; tick++) {
            player.getInventory().tick();
            // Prints once per default smelt (every 200 ticks) and on the last tick; for 700 ticks
            // that is at 200, 400, 600 and 700.
            if (tick % 200 == 0 || tick == ticks) {
                printState("Tick " + tick, menu, furnace);
            }
        }
        printTooltip(furnace);
        // Clicking output slot 2 takes the result and drops experience orbs into the level, which
        // the next line sums.
        menu.clicked(2, 0, ContainerInput.PICKUP, player);
        System.out.println("Took " + describe(menu.getCarried()) + "; experience in orbs: "
            + level.getAllEntities().stream().mapToInt(orb -> ((ExperienceOrb) orb).getValue()).sum());
        // Closing writes any batched timer changes to the stack before the recipe reads its
        // contents.
        player.closeContainer();

        // The level's recipes include the mod's data file, decoded by the serializer registered under its type.
        CraftingRecipe upgrade = (CraftingRecipe) level.recipeAccess()
            .byKey(ResourceKey.create(Registries.RECIPE, PocketFurnace.id("pocket_blast_furnace"))).orElseThrow().value();
        ItemStack iron = new ItemStack(Items.IRON_INGOT);
        ItemStack stone = new ItemStack(Items.SMOOTH_STONE);
        // The grid is row-major: three iron, then iron, furnace, iron, then three smooth stone.
        CraftingInput grid = CraftingInput.of(3, 3, List.of(iron, iron, iron, iron, furnace, iron, stone, stone, stone));
        ItemStack crafted = upgrade.assemble(grid);
        // Null when the crafted stack carries no contents component, hence the check before
        // reading its timers below.
        FurnaceContents kept = crafted.get(ModComponents.CONTENTS.get());
        System.out.println("Recipe matches: " + upgrade.matches(grid, level) + "; crafted " + describe(crafted)
            + ", lit: " + crafted.has(ModComponents.LIT.get()) + ", holds the furnace's contents: "
            + Objects.equals(kept, furnace.get(ModComponents.CONTENTS.get()))
            + (kept == null ? "" : " (lit time " + kept.litTime() + " of " + kept.litDuration() + ")"));
        printTooltip(crafted);
    }

    private static void printState(String when, AbstractContainerMenu menu, ItemStack furnace) {
        System.out.println(when + ": input " + describe(menu.getSlot(0).getItem()) + ", fuel "
            + describe(menu.getSlot(1).getItem()) + ", result " + describe(menu.getSlot(2).getItem())
            + ", pocketfurnace:lit = " + ItemProperties.getProperty(furnace, PocketFurnace.id("lit")).call(furnace, null, null, 0));
    }

    private static void printTooltip(ItemStack stack) {
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
            line -> System.out.println("  | " + line.getString()), TooltipFlag.NORMAL);
    }

    private static String describe(ItemStack stack) {
        // An empty stack is shown as "nothing" rather than as a count of air.
        return stack.isEmpty() ? "nothing" : stack.getCount() + " x " + stack.getHoverName().getString();
    }
}
