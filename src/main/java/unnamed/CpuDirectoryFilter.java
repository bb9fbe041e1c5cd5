/*
 * Filters files by returning whatever the CPU metrics collector's static check answers for each
 * file.
 */
package unnamed;

import com.ysocorp.ysonetwork.device.metricsCollectors.YNCpuMetricsCollector;

import java.io.File;
import java.io.FileFilter;

public final class CpuDirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return YNCpuMetricsCollector.a(file);
    }
}
