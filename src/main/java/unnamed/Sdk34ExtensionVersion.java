/*
 * Returns the device's SDK extension version for extension 34.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class Sdk34ExtensionVersion {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }
}
