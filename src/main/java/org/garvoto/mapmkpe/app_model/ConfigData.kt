/*
 * Bundles the ads switch, the mod list and a mutable force-update rule, which defaults to
 * ForceUpdate(): disabled, version code -1.
 */
package org.garvoto.mapmkpe.app_model

import java.io.Serializable
import unnamed.ui5

data class ConfigData(@ui5("ads") val ads: AdsConfig,
                                    @ui5("mods") val mods: List<ModInfo>,
                                    @ui5("force_update") var forceUpdate: ForceUpdate = ForceUpdate()): Serializable {
    // The text form keeps the model's original class name.
    override fun toString(): String =
        "aowwycaowwycaowwyc_Data(ads=$ads, mods=$mods, forceUpdate=$forceUpdate)"
}
