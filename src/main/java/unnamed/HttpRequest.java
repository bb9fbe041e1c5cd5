// OkHttp's Request and Request.Builder under their shrunk names.
package unnamed;

import okhttp3.Request;

public final class HttpRequest {
    /** The OkHttp request this one stands for; the client sends it. */
    public final Request okhttp;
    /** Request.url(). */
    public final RequestUrl url;

    HttpRequest(Request request) {
        this.okhttp = request;
        this.url = new RequestUrl(request.url());
    }

    /** Request.newBuilder(). */
    public Builder newBuilder() {
        return new Builder(okhttp.newBuilder());
    }

    /** OkHttp's Request.Builder. */
    public static final class Builder {
        private final Request.Builder okhttp;

        public Builder() {
            this(new Request.Builder());
        }

        private Builder(Request.Builder builder) {
            this.okhttp = builder;
        }

        /** Request.Builder.url(String); OkHttp throws IllegalArgumentException for a URL it cannot parse. */
        public Builder url(String url) {
            okhttp.url(url);
            return this;
        }

        /** Request.Builder.header(name, value). */
        public Builder header(String name, String value) {
            okhttp.header(name, value);
            return this;
        }

        /** Request.Builder.addHeader(name, value). */
        public Builder addHeader(String name, String value) {
            okhttp.addHeader(name, value);
            return this;
        }

        /** Request.Builder.post(body) with a JSON body. */
        public Builder post(String json) {
            okhttp.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json; charset=utf-8")));
            return this;
        }

        /** Request.Builder.build(). */
        public HttpRequest build() {
            return new HttpRequest(okhttp.build());
        }
    }
}
