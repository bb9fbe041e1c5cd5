package unnamed

// Compose's names for the parts of an immutable packed-colour value: the annotation, the colour
// factory (ColorValues.fromArgb, Color(argb) as Compose packs it).

typealias ImmutableType = androidx.compose.runtime.Immutable
typealias ColorFactory = ColorValues
