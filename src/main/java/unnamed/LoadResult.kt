package unnamed

/** Coil's fetch result, as a ContentLoader yields it. */
typealias LoadResult = coil.fetch.FetchResult
