// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public final class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	private NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] elements = new Object[size];
		Arrays.fill(elements, Objects.requireNonNull(defaultValue));
		return new NonNullList<>(Arrays.asList((E[]) elements), defaultValue);
	}

	@Override
	public E get(int index) { return list.get(index); }
	@Override
	public E set(int index, E element) { return list.set(index, Objects.requireNonNull(element)); }
	@Override
	public int size() { return list.size(); }

	@Override
	public void clear() {
		for (int i = 0; i < size(); i++) { set(i, defaultValue); }
	}
}
