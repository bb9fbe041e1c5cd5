package unnamed

import com.google.gson.Gson
import org.garvoto.mapmkpe.app_model.ConfigData

/** Reads the catalogue JSON that the load screen keeps in the preferences. */
class JsonDeserializer {
    fun fromJson(json: String?): ConfigData? = Gson().fromJson(json, ConfigData::class.java)

    fun deserialize(json: String?): ConfigData? = fromJson(json)
}
