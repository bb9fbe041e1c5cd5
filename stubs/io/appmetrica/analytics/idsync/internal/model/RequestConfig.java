// Stand-in for the AppMetrica SDK's class io.appmetrica.analytics.idsync.internal.model.RequestConfig,
// which no registry serves: the type that this project's code passes on.
package io.appmetrica.analytics.idsync.internal.model;

public class RequestConfig {
}
