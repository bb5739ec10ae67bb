// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	private final RecipeManager recipes = new RecipeManager();
	public ServerLevel() { super(false); }
	public RecipeManager recipeAccess() { return recipes; }
}
