package unnamed

/** Holds the user's location (an android.location.Location) when the app gives one. */
class LocationSource {
    @JvmField var location: Any? = null
}
