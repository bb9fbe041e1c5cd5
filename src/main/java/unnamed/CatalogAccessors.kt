package unnamed

import org.garvoto.mapmkpe.app_model.ConfigData
import org.garvoto.mapmkpe.app_model.ModInfo

// The catalogue's properties in the getter form that the mod3 screen calls them in.

fun ConfigData.getMods(): List<ModInfo> = mods
fun ModInfo.getImgs(): List<String> = imgs
fun ModInfo.getName(): String = name
fun ModInfo.getShort_description(): String = short_description
