package unnamed

/** Coil's request options, as a ValueFormatter takes them. */
typealias FormatOptions = coil.request.Options
