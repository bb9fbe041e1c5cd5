// Stand-in for the AppLovin SDK's internal class com.applovin.impl.d5, which no registry serves:
// the SDK's settings (c5) and their values. a sets a value, b reads it (or the default).
package com.applovin.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d5 {
    private final Map<c5, Object> values = new ConcurrentHashMap<>();

    public void a(c5 property, Object value) {
        if (value == null) {
            values.remove(property);
        } else {
            values.put(property, value);
        }
    }

    public Object b(c5 property) {
        Object value = values.get(property);
        return value != null ? value : property.defaultValue;
    }
}
