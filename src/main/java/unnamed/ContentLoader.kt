/*
 * Declares a suspendable loader that yields a LoadResult, built by a factory from an id and
 * LoadOptions.
 */
package unnamed

public interface ContentLoader {

    public suspend fun load(): LoadResult

    public fun interface ContentLoaderFactory<in T> {
        public fun create(id: T, options: LoadOptions): ContentLoader
    }
}
