// Stand-in for the AppMetrica SDK's public class
// io.appmetrica.analytics.plugins.PluginErrorDetails, which no registry serves: the details of an
// error that a plugin reports; this project's code only passes them on.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
