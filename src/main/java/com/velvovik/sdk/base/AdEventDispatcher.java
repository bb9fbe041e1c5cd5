package com.velvovik.sdk.base;

/** The listeners of an ad's events, as a linked list from [first]. */
public final class AdEventDispatcher<T> {
    public Node<T> first;

    public void add(T listener) {
        Node<T> node = new Node<>(listener);
        if (first == null) {
            first = node;
            return;
        }
        Node<T> last = first;
        while (last.next != null) last = last.next;
        last.next = node;
    }

    public static final class Node<T> {
        public final T value;
        public Node<T> next;

        Node(T value) {
            this.value = value;
        }
    }
}
