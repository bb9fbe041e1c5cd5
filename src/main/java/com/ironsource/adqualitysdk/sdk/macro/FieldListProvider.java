package com.ironsource.adqualitysdk.sdk.macro;

import java.lang.reflect.Field;

/** Gives the fields of an object that the client search looks at. */
public interface FieldListProvider {
    Field[] getFields(Object obj);
}
