/*
 * Holds two public fields for a web resource error: the framework object and the boundary
 * interface.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorAdapter extends ResourceErrorBase
{
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface supportError;
}
