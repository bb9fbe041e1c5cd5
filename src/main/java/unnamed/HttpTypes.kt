package unnamed

/*
 * The load screen's reads of a Retrofit response as properties. Its call types are named by
 * import aliases in LoadScreen.kt, since unnamed.HttpCall, HttpCallback and HttpResponse are the
 * SDK's OkHttp classes.
 */

/** The raw OkHttp response, read as a property. */
val <T> retrofit2.Response<T>.raw: okhttp3.Response get() = raw()

/** The converted body, read as a property. */
val <T> retrofit2.Response<T>.body: T? get() = body()
