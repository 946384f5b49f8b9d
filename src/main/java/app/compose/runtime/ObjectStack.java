/*
 * LIFO stack over an ArrayList whose last element is the top, while index 0 is the bottom for get
 * and toArray. On an empty stack, peek and pop use index -1 and throw IndexOutOfBoundsException,
 * so callers must check isEmpty first.
 */
package app.compose.runtime;

import java.util.ArrayList;

public final class ObjectStack {
    private final ArrayList items = new ArrayList();

    public final void clear() {
        items.clear();
    }

    public final int size() {
        return items.size();
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final boolean isNotEmpty() {
        return !isEmpty();
    }

    public final Object peek() {
        return items.get(size() - 1);
    }

    public final Object get(int index) {
        return items.get(index);
    }

    public final Object pop() {
        return items.remove(size() - 1);
    }

    public final boolean push(Object item) {
        return items.add(item);
    }

    /**
     * Copies from bottom to top, so array[size - 1] equals peek().
     */
    public final Object[] toArray() {
        final int size = items.size();
        final Object[] array = new Object[size];
        for (int i = 0; i < size; i++)
            array[i] = items.get(i);
        return array;
    }
}
