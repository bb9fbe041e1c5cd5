package com.ironsource.adqualitysdk.sdk.macro;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Finds a field that holds a client, searching an object's fields and, level by level, the fields of
 * the objects they hold: the first field the matcher takes, nearest levels first.
 */
public final class ClientLocator {

    /**
     * @param root       the object searched from
     * @param matcher    takes the field searched for
     * @param fields     gives the fields of each object searched
     * @param classNames the names of the classes whose objects are searched below the root; empty or
     *                   null for any
     * @param depth      how many levels of fields are searched (1: the root's own)
     * @return the field taken and its value, or null when none is taken
     */
    @SuppressWarnings("unchecked")
    public <T> WebClientResult<T> locate(Object root, ClientMatcher matcher, FieldListProvider fields,
            List<String> classNames, int depth) {
        if (root == null) {
            return null;
        }
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        seen.add(root);
        ArrayDeque<Object> level = new ArrayDeque<>();
        level.add(root);
        for (int d = 1; d <= depth && !level.isEmpty(); d++) {
            ArrayDeque<Object> next = new ArrayDeque<>();
            for (Object obj : level) {
                for (Field field : fields.getFields(obj)) {
                    Object value;
                    try {
                        value = field.get(obj);
                    } catch (Throwable unreadable) {
                        continue;
                    }
                    WebClientResult<Object> candidate = new WebClientResult<>(field, value);
                    if (matcher.matches(candidate)) {
                        return (WebClientResult<T>) candidate;
                    }
                    if (value != null && !value.getClass().isArray() && isSearched(value.getClass(), classNames)
                            && seen.add(value)) {
                        next.add(value);
                    }
                }
            }
            level = next;
        }
        return null;
    }

    private static boolean isSearched(Class<?> type, List<String> classNames) {
        if (classNames == null || classNames.isEmpty()) {
            return true;
        }
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (classNames.contains(c.getName())) {
                return true;
            }
        }
        return false;
    }
}
