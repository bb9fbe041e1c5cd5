package unnamed

/** Coil's request options, as a ContentLoader factory takes them. */
typealias LoadOptions = coil.request.Options
