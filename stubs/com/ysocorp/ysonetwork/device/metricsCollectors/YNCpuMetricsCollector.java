// Stand-in for YsoNetwork's class com.ysocorp.ysonetwork.device.metricsCollectors.YNCpuMetricsCollector,
// which no registry serves: a reader of the device's CPUs. a tells a CPU's directory in
// /sys/devices/system/cpu ("cpu" and its number) from the other entries there.
package com.ysocorp.ysonetwork.device.metricsCollectors;

import java.io.File;

public final class YNCpuMetricsCollector {
    private YNCpuMetricsCollector() {
    }

    public static boolean a(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
