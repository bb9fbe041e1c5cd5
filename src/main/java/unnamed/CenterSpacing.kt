package unnamed

// The spacing between centers, read and written by SpaceBetweenCenters.SpacingSerializer.
class CenterSpacing(@JvmField val spaceBetweenCenters: SpacingValue)
