// Stand-in for Minecraft.
package net.minecraft.util.context;

public record ContextKeySet(String name) {}
