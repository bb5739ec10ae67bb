// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.*;

public record Style(ChatFormatting color) {}
