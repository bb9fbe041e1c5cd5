package com.ironsource.adqualitysdk.sdk.macro;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Lists the instance fields of a class that can hold an object, made accessible. */
public final class FieldScanner {
    private FieldScanner() {
    }

    /**
     * @param type             the class whose fields are listed first
     * @param withSuperclasses whether the fields its superclasses declare follow
     * @param maxLevels        how many superclasses to go up, -1 for all of them
     * @param classNames       the names of the classes whose fields are listed; empty or null for any
     */
    public static Field[] scan(Class<?> type, boolean withSuperclasses, int maxLevels, List<String> classNames) {
        List<Field> fields = new ArrayList<>();
        int level = 0;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass(), level++) {
            if (level > 0 && (!withSuperclasses || (maxLevels >= 0 && level > maxLevels))) {
                break;
            }
            if (classNames != null && !classNames.isEmpty() && !classNames.contains(c.getName())) {
                continue;
            }
            Field[] declared;
            try {
                declared = c.getDeclaredFields();
            } catch (Throwable unreadable) {
                continue;
            }
            for (Field field : declared) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                } catch (RuntimeException closed) {
                    continue;
                }
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }
}
