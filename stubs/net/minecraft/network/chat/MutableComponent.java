// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public final class MutableComponent implements Component {
	private final String key;
	private final Object[] args;
	private Style style = new Style(null);

	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		// Replaces the whole style; Minecraft merges the format into the existing one.
		this.style = new Style(format);
		return this;
	}

	@Override
	public Style getStyle() { return style; }

	@Override
	public String getString() {
		Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
		return String.format(Language.getOrDefault(key), resolved);
	}
}
