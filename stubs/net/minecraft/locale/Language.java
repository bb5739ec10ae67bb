// Stand-in for Minecraft.
package net.minecraft.locale;

import java.util.*;
import net.minecraft.server.packs.resources.*;

public final class Language {
	private static Map<String, String> texts;

	public static synchronized String getOrDefault(String key) {
		if (texts == null) {
			texts = new HashMap<>();
			ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
				if (id.path().equals("en_us")) {
					json.getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
				}
			});
		}
		return texts.getOrDefault(key, key);
	}
}
