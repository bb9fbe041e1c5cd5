/*
 * Declares a single setter through which an implementer receives a ListenerBridge.
 */
package com.velvovik.adapters.ironsource.core;

public interface TranslatorAware {

    void setTranslator(ListenerBridge listener);

}
