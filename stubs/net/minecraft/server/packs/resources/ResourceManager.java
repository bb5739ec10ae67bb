// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public final class ResourceManager {
	public static Map<Identifier, JsonElement> listJson(String root, String folder) {
		Map<Identifier, JsonElement> found = new LinkedHashMap<>();
		try {
			// Only directory roots are read, so JSON inside jars is skipped, unlike Minecraft's
			// packs.
			for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
				if (!url.getProtocol().equals("file")) { continue; }
				Path base = Path.of(url.toURI());
				List<Path> files;
				try (Stream<Path> walk = Files.walk(base, 3)) {
					files = walk.map(base::relativize).filter(p -> p.getNameCount() == 3
						&& p.getName(1).toString().equals(folder) && p.toString().endsWith(".json")).toList();
				}
				for (Path file : files) {
					String name = file.getFileName().toString();
					try (Reader reader = Files.newBufferedReader(base.resolve(file))) {
						found.put(Identifier.fromNamespaceAndPath(file.getName(0).toString(),
							name.substring(0, name.length() - 5)), JsonParser.parseReader(reader));
					}
				}
			}
		} catch (IOException e) { throw new UncheckedIOException(e); } catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}
