package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

/** WebKit's WebViewGlueCommunicator under its shrunk name. */
public final class WebViewGlue {
    private WebViewGlue() {
    }

    /** The WebView's provider factory, looked up when this holder is first used. */
    public static final class FactoryHolder {
        public static final WebViewProviderFactory INSTANCE = WebViewGlueCommunicator.getFactory();

        private FactoryHolder() {
        }
    }
}
