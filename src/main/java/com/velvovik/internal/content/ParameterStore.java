/*
 * Keeps a lock-protected map of parameters keyed by lower-cased names, with typed readers built on
 * getParameter. Subclasses may override loadParameters to fill the map the first time it is read
 * or written while still null.
 */
package com.velvovik.internal.content;

import com.velvovik.mediation.core.MediationParameters;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import unnamed.EmptyKeySet;

public abstract class ParameterStore implements MediationParameters {

    public final Object parameterLock;
    public HashMap parameters;

    public ParameterStore(HashMap parameters) {
        this.parameters = parameters;
        this.parameterLock = new Object();
    }

    /**
     * Called under parameterLock whenever parameters is null; the base version leaves the map
     * null.
     */
    public void loadParameters() {
    }

    @Override
    public Object getParameter(String key) {
        synchronized (parameterLock) {
            if (parameters == null) loadParameters();
            // Keys are lower-cased with Locale.ROOT on both read and write, so 'Cas_Id' and
            // 'cas_id' name one entry; a null key throws.
            return parameters != null
                    ? parameters.get(key.toLowerCase(Locale.ROOT))
                    : null;
        }
    }

    @Override
    public final void setParameter(Object value, String key) {
        key.getClass();
        key = key.toLowerCase(Locale.ROOT);

        synchronized (parameterLock) {
            // A null value removes the key and never creates the map.
            if (value == null) {
                if (parameters != null) parameters.remove(key);
            } else {
                if (parameters == null) loadParameters();
                if (parameters == null) {
                    parameters = new HashMap();
                }
                parameters.put(key, value);
            }
        }
    }

    @Override
    public final String getStringParameter(String key) {
        Object value = getParameter(key);
        return value != null ? value.toString() : null;
    }

    @Override
    public final int getIntParameter(int defaultValue, String key) {
        Object value = getParameter(key);
        if (value instanceof Integer) {
            return (int) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // Strings are parsed as doubles and truncated, so '2.9' gives 2; text that does
                // not parse falls back to the default.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public final Boolean getBooleanParameter(String key) {
        int value = getIntParameter(-1, key);
        // Negative values count as absent, so -1 and a missing key both give null.
        return value < 0 ? null : value != 0;
    }

    public final boolean hasTrueParameter(String key) {
        int value = getIntParameter(-1, key);
        // True unless the value is exactly 0; a missing or negative value also gives true.
        return value < 0 || value != 0;
    }

    @Override
    public Set getKeys() {
        synchronized (parameterLock) {
            if (parameters == null) loadParameters();
            // The map's live key view is returned, so later changes to the map show through it.
            Set result = parameters != null ? parameters.keySet() : null;
            return result != null ? result : EmptyKeySet.INSTANCE;
        }
    }
}
