package unnamed

/** Retrofit's call types and OkHttp's body under the names the load screen gives them. */
typealias HttpCall<T> = retrofit2.Call<T>
typealias HttpCallback<T> = retrofit2.Callback<T>
typealias HttpResponse<T> = retrofit2.Response<T>
typealias HttpBody = okhttp3.ResponseBody

/** The raw OkHttp response, read as a property. */
val <T> HttpResponse<T>.raw: okhttp3.Response get() = raw()

/** The converted body, read as a property. */
val <T> HttpResponse<T>.body: T? get() = body()
