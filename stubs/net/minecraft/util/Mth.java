// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
	public static int floor(double value) { return (int) Math.floor(value); }
	public static float frac(float value) { return value - (float) Math.floor(value); }
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
}
