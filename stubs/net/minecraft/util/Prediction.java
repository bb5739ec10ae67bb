// Stand-in for Minecraft.
package net.minecraft.util;

public enum Prediction {
	SERVER_ONLY
}
