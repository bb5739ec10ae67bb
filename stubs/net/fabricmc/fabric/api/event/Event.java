// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.util.*;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	public void register(T listener) { listeners.add(listener); }
	/**
	 * Fabric's Event hands out an invoker, not this list.
	 */
	public List<T> listeners() { return listeners; }
}
