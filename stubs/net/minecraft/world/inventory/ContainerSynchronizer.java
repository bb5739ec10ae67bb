// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.item.*;

public interface ContainerSynchronizer {
	void sendInitialData(AbstractContainerMenu menu, List<ItemStack> items, ItemStack carried, int[] data);
}
