package unnamed

import org.garvoto.mapmkpe.app_model.ConfigData

/** The catalogue loaded in this process; also kept as JSON under "DATA" in the preferences. */
object DataCache {
    var data: ConfigData? = null

    /** [data] under the name the mod screen gives it. */
    var cachedData: ConfigData?
        get() = data
        set(value) {
            data = value
        }
}
