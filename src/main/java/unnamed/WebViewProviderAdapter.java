package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** WebKit's WebViewProviderAdapter under its shrunk name: the boundary of one WebView's provider. */
public final class WebViewProviderAdapter {
    public final WebViewProviderBoundaryInterface boundary;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
