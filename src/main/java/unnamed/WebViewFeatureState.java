package unnamed;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

/** WebKit's WebViewFeatureInternal under its shrunk name: the features WebMessageSupport checks. */
public final class WebViewFeatureState {
    public static final ApiFeature.NoFramework GET_VARIATIONS_HEADER = WebViewFeatureInternal.GET_VARIATIONS_HEADER;
    public static final ApiFeature.NoFramework WEB_MESSAGE_LISTENER = WebViewFeatureInternal.WEB_MESSAGE_LISTENER;

    private WebViewFeatureState() {
    }

    /** The exception for a feature the installed WebView does not support. */
    public static UnsupportedOperationException unsupportedOperation() {
        return WebViewFeatureInternal.getUnsupportedOperationException();
    }
}
