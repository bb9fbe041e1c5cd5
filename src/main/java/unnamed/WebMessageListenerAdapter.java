package unnamed;

/** WebKit's WebMessageListenerAdapter over the listener WebMessageSupport's callers give. */
public final class WebMessageListenerAdapter extends androidx.webkit.internal.WebMessageListenerAdapter {

    public WebMessageListenerAdapter(WebMessageSupport.OnPostMessageListener listener) {
        super(listener::onPostMessage);
    }
}
