package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.collections.ArrayDeque;

/**
 * Kotlin's ArrayDeque under the shrunk name the SDK's files call. Kotlin's class is final, so this
 * holds one; the SDK reads the count as a field, so size is set from it after each change.
 */
public final class ArrayQueue<E> extends AbstractCollection<E> {
    private final ArrayDeque<E> deque = new ArrayDeque<>();
    public int size;

    public void addLast(E element) {
        deque.addLast(element);
        size = deque.size();
    }

    public E removeFirst() {
        E first = deque.removeFirst();
        size = deque.size();
        return first;
    }

    @Override
    public boolean remove(Object element) {
        boolean removed = deque.remove(element);
        size = deque.size();
        return removed;
    }

    @Override
    public boolean contains(Object element) {
        return deque.contains(element);
    }

    @Override
    public boolean isEmpty() {
        return deque.isEmpty();
    }

    @Override
    public int size() {
        return deque.size();
    }

    /** Read-only, so that no removal can leave the size field behind. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableCollection(deque).iterator();
    }
}
