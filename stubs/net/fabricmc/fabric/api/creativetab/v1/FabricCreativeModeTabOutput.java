// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.*;

public interface FabricCreativeModeTabOutput {
	void accept(Item item);
}
