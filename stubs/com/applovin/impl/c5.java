// Stand-in for the AppLovin SDK's internal class com.applovin.impl.c5, which no registry serves: a
// named setting of the SDK, with its default. The settings are declared in v3; a(name) finds one
// by name once v3 is loaded, and is null for a name that is not a setting.
package com.applovin.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c5 {
    private static final Map<String, c5> BY_NAME = new ConcurrentHashMap<>();

    final String name;
    final Object defaultValue;

    c5(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        BY_NAME.put(name, this);
    }

    public static c5 a(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
