// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public final Set<ResourceKey<Recipe<?>>> knownRecipes = new HashSet<>();
	private int containerCounter;
	public ServerPlayer(ServerLevel level) { super(level); }
	@Override
	public ServerLevel level() { return (ServerLevel) super.level(); }

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		if (provider == null) { return OptionalInt.empty(); }
		closeContainer();
		// Ids only grow here; Minecraft wraps its counter to stay between 1 and 100.
		int id = ++containerCounter;
		AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
		connection.send(new ClientboundOpenScreenPacket(id, menu.getType(), provider.getDisplayName()));
		menu.setSynchronizer(connection::send);
		containerMenu = menu;
		return OptionalInt.of(id);
	}

	/**
	 * Only records ids; Minecraft also sends the recipe book update.
	 */
	public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
		int added = 0;
		for (RecipeHolder<?> recipe : recipes) {
			if (knownRecipes.add(recipe.id())) { added++; }
		}
		return added;
	}

	/** Advancement triggers are not part of the stand-in, so a crafted recipe triggers nothing. */
	public void triggerRecipeCrafted(RecipeHolder<?> recipe, List<ItemStack> items) {}
}
