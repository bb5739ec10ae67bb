// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.world.item.*;

public final class Bootstrap {
	public static void bootStrap() {
		// Reading a field runs the static initializer that registers the vanilla items.
		Objects.requireNonNull(Items.BUCKET);
	}
}
