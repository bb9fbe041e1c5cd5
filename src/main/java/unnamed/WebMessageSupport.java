/*
 * Exposes static entry points that reach a WebView's provider through the support-library boundary
 * interface, each guarded by a feature check. Every public operation first asks
 * WebViewFeatureState whether its feature is supported and throws the exception from
 * unsupportedOperation otherwise, so callers must expect that failure. Listener registration wraps
 * the caller's listener in an adapter and then a delegating handler before it crosses the
 * boundary. Per-view provider access always goes through the shared factory singleton.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebMessageSupport {

    public static final int DEFAULT_FLAGS = 0;

    static {
        // The parsed results are discarded, so this block only runs Uri.parse when the class is
        // first loaded.
        Uri.parse("*");
        Uri.parse("");
    }

    public static @NonNull
    String getVariationsHeader2() {
        if (!WebViewFeatureState.GET_VARIATIONS_HEADER.isSupported()) {
            throw WebViewFeatureState.unsupportedOperation();
        }
        // Read through the statics object of the factory singleton, reached only after the feature
        // check passes.
        return WebViewGlue.FactoryHolder.INSTANCE.getStatics().getVariationsHeader();
    }

    public interface OnPostMessageListener {

        void onPostMessage(@NonNull WebView view, @NonNull WebMessageCompat message,
                @NonNull Uri sourceOrigin, boolean isMainFrame, @NonNull JavaScriptReplyProxy replyProxy);
    }

    public static void addWebMessageListener(@NonNull WebView webview, @NonNull String jsObjectName,
                                             @NonNull Set<String> allowedOriginRules, @NonNull OnPostMessageListener listener) {
        // The same feature gate guards both adding and removing a listener.
        if (!WebViewFeatureState.WEB_MESSAGE_LISTENER.isSupported()) {
            throw WebViewFeatureState.unsupportedOperation();
        }
        WebViewProviderBoundaryInterface boundary = createWebViewProvider(webview).boundary;
        // The origin set is copied into a String array for the boundary call, and the listener is
        // wrapped twice: first in WebMessageListenerAdapter, then in a DelegatingHandler.
        boundary.addWebMessageListener(jsObjectName,
                allowedOriginRules.toArray(new String[0]),
                new BoundaryProxyUtil.DelegatingHandler(new WebMessageListenerAdapter(listener)));
    }

    public static void removeWebMessageListener(@NonNull WebView webview,
                                                @NonNull String jsObjectName) {
        if (!WebViewFeatureState.WEB_MESSAGE_LISTENER.isSupported()) {
            throw WebViewFeatureState.unsupportedOperation();
        }
        // Removal is keyed only by jsObjectName, so it must match the name given to
        // addWebMessageListener.
        createWebViewProvider(webview).boundary.removeWebMessageListener(jsObjectName);
    }

    /**
     * Each call wraps a fresh provider obtained from the factory for the given view; nothing is
     * cached here.
     */
    public static WebViewProviderAdapter createWebViewProvider(WebView webview) {
        return new WebViewProviderAdapter(WebViewGlue.FactoryHolder.INSTANCE.createWebView(webview));
    }
}
