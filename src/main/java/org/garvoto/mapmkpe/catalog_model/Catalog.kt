package org.garvoto.mapmkpe.catalog_model

import org.garvoto.mapmkpe.app_model.ConfigData
import org.garvoto.mapmkpe.app_model.ModInfo

/** The catalogue and its mods under the names the mod3 screen gives them. */
typealias Catalog_Data = ConfigData
typealias Catalog_Mod = ModInfo
