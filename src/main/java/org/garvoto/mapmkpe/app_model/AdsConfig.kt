package org.garvoto.mapmkpe.app_model

import java.io.Serializable
import unnamed.ui5

/**
 * Reads key "enable". Serializable like the rest of the config tree.
 */
data class AdsConfig(@ui5("enable") val enable:Boolean): Serializable {
    // The text form keeps the model's original class name.
    override fun toString(): String = "aowwycaowwycaowwyc_Ads(enable=$enable)"
}
