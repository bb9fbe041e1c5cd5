package org.garvoto.mapmkpe.app_model

import java.io.Serializable
import unnamed.ui5

/**
 * The defaults mean no forced update: enable false, and versionCode -1, which is below any valid
 * Android version code.
 */
data class ForceUpdate(@ui5("enable") var enable: Boolean = false,
                                           @ui5("version_code") var versionCode: Int = -1): Serializable {
    // The text form keeps the model's original class name.
    override fun toString(): String =
        "aowwycaowwycaowwyc_ForceUpdate(enable=$enable, versionCode=$versionCode)"
}
