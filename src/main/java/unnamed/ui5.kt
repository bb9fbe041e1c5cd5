package unnamed

/** The shrunk name of Gson's @SerializedName, as the config model classes use it. */
typealias ui5 = com.google.gson.annotations.SerializedName
