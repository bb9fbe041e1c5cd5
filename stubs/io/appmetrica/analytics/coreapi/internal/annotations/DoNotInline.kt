// Stand-in for AppMetrica's annotation DoNotInline (AppMetrica is not served): marks code that a
// shrinker must keep apart.
package io.appmetrica.analytics.coreapi.internal.annotations

@Retention(AnnotationRetention.BINARY)
annotation class DoNotInline
