/*
 * Finds the WebViewClient or WebChromeClient attached to a WebView. Each public getter checks the
 * config first. If that check is enabled and a one-time probe on a throwaway WebView shows the
 * platform getter returns the client that was set, the getter is used directly. Otherwise the
 * WebView's fields are searched by reflection through a locator, limited by class-name lists and
 * depths from the config. That search is gated by two ClientFlags, filled once by
 * initClientWrappers, which record whether a known wrapper could be found directly or one object
 * deeper. Static booleans keep each probe to a single run, and logged or reported strings come
 * from decodeString over a shared char table.
 */
package com.ironsource.adqualitysdk.sdk.macro;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

import unnamed.LogHelper;

public final class WebViewClientHelper {
    private static int opCounter = 1;
    private static int lastOpCounter;

    static {
        // The table must be set before any decodeString call, because every call copies its slice
        // out of it.
        initCharBuffer();
        // These start true so that each one-time probe runs on its first use.
        needsClientInit = true;
        canCheckWebViewClient = true;
        canCheckChromeClient = true;
        // Probe results read false until a probe succeeds.
        isWebViewClientSet = false;
        isWebChromeClientSet = false;
        // Fresh flags report nothing found, so resolveClientWrapper returns null until
        // initClientWrappers replaces them.
        webViewClientFlags = new ClientFlags((byte) 0);
        webChromeClientFlags = new ClientFlags((byte) 0);
        int i = opCounter + 111;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void initCharBuffer() {
        charBuffer = new char[]{};
    }

    /**
     * Shared source of encoded characters; each decodeString call takes an offset and a length
     * into it from its int array.
     */
    private static char[] charBuffer;
    /**
     * Cleared before the probe runs, so a failing probe is never retried.
     */
    private static boolean needsClientInit;
    private static boolean canCheckWebViewClient;
    private static boolean canCheckChromeClient;
    private static boolean isWebViewClientSet;
    private static boolean isWebChromeClientSet;
    /**
     * Replaced by initClientWrappers with the result of checkWrapperUsage for the matching client
     * kind.
     */
    private static ClientFlags webViewClientFlags;
    private static ClientFlags webChromeClientFlags;

    /**
     * Records how a known client was reachable: clientChecked when the view-level search returned
     * it directly, wrapperChecked when it was only found inside the object that search returned.
     */
    public static final class ClientFlags {
        private boolean clientChecked;
        private boolean wrapperChecked;

        private ClientFlags() {
            this.clientChecked = false;
            this.wrapperChecked = false;
        }

        public ClientFlags(byte b) {
            this();
        }

        private boolean isClientChecked() {
            return this.clientChecked;
        }

        public final void markWrapperChecked() {
            this.wrapperChecked = true;
        }

        public final void markClientChecked() {
            this.clientChecked = true;
        }

        /**
         * resolveClientWrapper treats the reflection search as usable only when either mode was
         * confirmed.
         */
        public final boolean isChecked() {
            return isClientChecked() || isWrapperChecked();
        }

        public final boolean isWrapperChecked() {
            return this.wrapperChecked;
        }
    }

    // Decodes an obfuscated string from a slice of the shared char table.
    private static String decodeString(String str, int[] iArr, boolean z) {
        char[] cArr;
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // The lock guards the static index that every loop below shares, so concurrent decodes
        // cannot interleave.
        synchronized (StringDecoderState.lock) {
            // The array holds offset, length, a value subtracted from each char, and a rotation
            // amount, in that order.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr2 = charBuffer;
            char[] cArr3 = new char[i2];
            System.arraycopy(cArr2, i, cArr3, 0, i2);
            // When str is given, its bytes act as per-character flags: each output char is twice
            // the input char, plus one if the flag is 1, minus the previous output char; for
            // example, input 3 with flag 1 and previous output 0 gives 7.
            if (bytes != null) {
                cArr = new char[i2];
                StringDecoderState.index = 0;
                char c = 0;
                while (StringDecoderState.index < i2) {
                    if (bytes[StringDecoderState.index] == 1) {
                        cArr[StringDecoderState.index] = (char) ((cArr3[StringDecoderState.index] << 1) + 1 - c);
                    } else {
                        cArr[StringDecoderState.index] = (char) ((cArr3[StringDecoderState.index] << 1) - c);
                    }
                    c = cArr[StringDecoderState.index];
                    StringDecoderState.index++;
                }
            } else {
                cArr = cArr3;
            }
            // Rotates left by i4 places; for length 5 and i4 2, the chars abcde become cdeab.
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr, 0, cArr4, 0, i2);
                char[] cArr5 = new char[i2];
                int i5 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr5, i5, i4);
                System.arraycopy(cArr4, i4, cArr5, 0, i5);
                cArr = cArr5;
            }
            // Reverses the whole buffer when z is set.
            if (z) {
                char[] cArr6 = new char[i2];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < i2) {
                    cArr6[StringDecoderState.index] = cArr[(i2 - StringDecoderState.index) - 1];
                    StringDecoderState.index++;
                }
                cArr = cArr6;
            }
            // The check uses i3, but the value subtracted is read again from iArr[2], which is the
            // same element.
            if (i3 > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < i2) {
                    cArr[StringDecoderState.index] = (char) (cArr[StringDecoderState.index] - iArr[2]);
                    StringDecoderState.index++;
                }
            }
            return new String(cArr);
        }
    }

    /**
     * Returns null when neither flag is set. Otherwise it searches from the WebView; when only the
     * wrapper mode was confirmed, it searches one level further into the found object.
     */
    private static <T> WebClientResult<T> resolveClientWrapper(WebView webView, ClientMatcher clientMatcher, ClientFlags clientFlags) {
        try {
            if (clientFlags.isChecked()) {
                WebClientResult<T> findViewWrapper = findViewWrapper(webView, clientMatcher, getConfig().getViewClassNames(), getConfig().getViewDepth());
                if (clientFlags.isWrapperChecked() && findViewWrapper != null) {
                    opCounter = (lastOpCounter + 73) % 128;
                    T wrapped = findViewWrapper.getWrapped();
                    // The deeper search is skipped when nothing was wrapped or when the wrapped
                    // object's class is exactly the target type, since the view-level result is
                    // then already the client.
                    return (wrapped == null || wrapped.getClass().equals(findViewWrapper.getTarget().getType())) ? findViewWrapper : findObjectWrapper(wrapped, clientMatcher, getConfig().getObjectClassNames(), getConfig().getObjectDepth());
                }
                return findViewWrapper;
            }
            lastOpCounter = (opCounter + 55) % 128;
            return null;
        } catch (Throwable th) {
            // Any failure during the reflective search is reported and treated as not found.
            ErrorReporter.report(decodeString("", new int[]{}, true).intern(), decodeString(null, new int[]{}, true).intern(), th, false);
            return null;
        }
    }

    // Checks whether the client found by reflection is the one that was set, directly or one wrapper deep.
    private static <T> ClientFlags checkWrapperUsage(WebView webView, T t, ClientMatcher clientMatcher) {
        // Starts with nothing marked; it is returned unchanged when neither search reaches t.
        ClientFlags clientFlags = new ClientFlags((byte) 0);
        WebClientResult findViewWrapper = findViewWrapper(webView, clientMatcher, getConfig().getViewClassNames(), getConfig().getViewDepth());
        if (findViewWrapper != null) {
            lastOpCounter = (opCounter + 49) % 128;
            Object wrapped = findViewWrapper.getWrapped();
            // Compares by identity, so only the exact instance that was set counts.
            if (wrapped == t) {
                lastOpCounter = (opCounter + 85) % 128;
                clientFlags.markClientChecked();
                lastOpCounter = (opCounter + 45) % 128;
                return clientFlags;
            }
            // Otherwise looks for t inside the object the view-level search found, using the
            // object-level names and depth.
            WebClientResult findObjectWrapper = findObjectWrapper(wrapped, clientMatcher, getConfig().getObjectClassNames(), getConfig().getObjectDepth());
            if (findObjectWrapper != null) {
                int i = opCounter + 85;
                lastOpCounter = i % 128;
                if (i % 2 != 0) {
                    findObjectWrapper.getWrapped();
                    throw null;
                }
                if (findObjectWrapper.getWrapped() == t) {
                    clientFlags.markWrapperChecked();
                }
                return clientFlags;
            }
        }
        return clientFlags;
    }

    // Probes once whether WebView.getWebViewClient() returns the client that was set.
    private static boolean canSetWebViewClient(Context context) {
        int i = opCounter + 37;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            int i3 = 36 / 0;
        }
        if (canCheckWebViewClient) {
            try {
                // Cleared before the probe, so an exception leaves isWebViewClientSet false for
                // every later call.
                canCheckWebViewClient = false;
                WebView webView = new WebView(context);
                // The wrapped client is an empty anonymous subclass; it serves only for the
                // identity comparison.
                WebViewClientWrapper wrapper = new WebViewClientWrapper(null, new WebViewClient() {});
                webView.setWebViewClient(wrapper);
                isWebViewClientSet = wrapper == webView.getWebViewClient();
            } catch (Throwable th) {
                ErrorReporter.report(decodeString("", new int[]{}, true).intern(), decodeString("", new int[]{}, false).intern(), th, false);
            }
        }
        boolean z = isWebViewClientSet;
        int i2 = lastOpCounter + 19;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return z;
        }
        throw null;
    }

    /**
     * Uses the platform getter only when the config enables it and the probe confirmed it works;
     * otherwise it falls back to the reflective search, logging and returning null when nothing is
     * found.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        WebChromeClient webChromeClient;
        if (getConfig().isChromeCheckEnabled() && canSetWebChromeClient(webView.getContext())) {
            webChromeClient = webView.getWebChromeClient();
            opCounter = (lastOpCounter + 113) % 128;
        } else {
            WebClientResult<WebChromeClient> findChromeWrapper = findChromeWrapper(webView);
            if (findChromeWrapper == null) {
                LogHelper.e(decodeString("", new int[]{}, false).intern());
                return null;
            }
            webChromeClient = findChromeWrapper.getWrapped();
        }
        lastOpCounter = (opCounter + 71) % 128;
        return webChromeClient;
    }

    // Probes once whether WebView.getWebChromeClient() returns the client that was set.
    private static boolean canSetWebChromeClient(Context context) {
        if (canCheckChromeClient) {
            // Unlike canSetWebViewClient, exceptions from this probe reach the caller; because the
            // flag is already cleared, later calls return false without probing again.
            canCheckChromeClient = false;
            WebView webView = new WebView(context);
            WebChromeClientWrapper wrapper = new WebChromeClientWrapper(null, new WebChromeClient() {});
            webView.setWebChromeClient(wrapper);
            boolean z = wrapper == webView.getWebChromeClient();
            if (z) {
                lastOpCounter = (opCounter + 69) % 128;
            }
            isWebChromeClientSet = z;
        }
        boolean z2 = isWebChromeClientSet;
        int i = lastOpCounter + 83;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 25 / 0;
        }
        return z2;
    }

    /**
     * Searches from the WebView, using the view-level class names and depth.
     */
    private static <T> WebClientResult<T> findViewWrapper(WebView webView, ClientMatcher clientMatcher, List<String> list, int i) {
        lastOpCounter = (opCounter + 45) % 128;
        WebClientResult<T> resolveWrapper = resolveWrapper(webView, clientMatcher, list, i);
        lastOpCounter = (opCounter + 111) % 128;
        return resolveWrapper;
    }

    /**
     * Searches from an object already found, using the object-level class names and depth.
     */
    private static <T> WebClientResult<T> findObjectWrapper(T t, ClientMatcher clientMatcher, List<String> list, int i) {
        int i2 = lastOpCounter + 17;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            resolveWrapper(t, clientMatcher, list, i);
            throw null;
        }
        return resolveWrapper(t, clientMatcher, list, i);
    }

    /**
     * Same decision as getWebChromeClient, but for the WebViewClient and with its own config
     * switch and probe.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        opCounter = (lastOpCounter + 123) % 128;
        if (getConfig().isWebViewCheckEnabled()) {
            lastOpCounter = (opCounter + 69) % 128;
            if (canSetWebViewClient(webView.getContext())) {
                return webView.getWebViewClient();
            }
        }
        WebClientResult<WebViewClient> findWebViewWrapper = findWebViewWrapper(webView);
        if (findWebViewWrapper != null) {
            return findWebViewWrapper.getWrapped();
        }
        LogHelper.e(decodeString("", new int[]{}, true).intern());
        return null;
    }

    /**
     * The flags must be initialized before resolving, because resolveClientWrapper reads
     * webChromeClientFlags.
     */
    private static WebClientResult<WebChromeClient> findChromeWrapper(WebView webView) {
        int i = lastOpCounter + 11;
        opCounter = i % 128;
        if (i % 2 == 0) {
            initClientWrappers(webView.getContext());
            resolveClientWrapper(webView, createChromeFilter(), webChromeClientFlags);
            throw null;
        }
        initClientWrappers(webView.getContext());
        WebClientResult<WebChromeClient> resolveClientWrapper = resolveClientWrapper(webView, createChromeFilter(), webChromeClientFlags);
        int i2 = lastOpCounter + 75;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 28 / 0;
        }
        return resolveClientWrapper;
    }

    /**
     * Does nothing for a null WebView, or for one that has neither a handler nor a root view.
     * Otherwise it loads str placed between a decoded prefix and a decoded suffix.
     */
    public static void loadUrl(WebView webView, String str) {
        lastOpCounter = (opCounter + 105) % 128;
        if (webView != null) {
            if (webView.getHandler() == null) {
                opCounter = (lastOpCounter + 93) % 128;
                if (webView.getRootView() == null) {
                    return;
                }
            }
            webView.loadUrl(decodeString("", new int[]{}, true).intern() + str + decodeString("", new int[]{}, false).intern());
        }
    }

    /**
     * Accepts only results whose target type is exactly WebChromeClient; Class.equals does not
     * match subclasses.
     */
    private static ClientMatcher createChromeFilter() {
        ClientMatcher matcher = new ClientMatcher() {
            @Override
            public final boolean matches(WebClientResult result) {
                return WebChromeClient.class.equals(result.getTarget().getType());
            }
        };
        int i = lastOpCounter + 123;
        opCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return matcher;
    }

    /**
     * Delegates to the registry's locator. The field provider initializes the registry and scans
     * the fields of each visited object's class, filtered by the same name list. The depth i is
     * passed through to the locator.
     */
    private static <T> WebClientResult<T> resolveWrapper(Object obj, ClientMatcher clientMatcher, List<String> list, int i) {
        WebClientResult<T> locate = ClientLocatorRegistry.getInstance().getLocator().locate(obj, clientMatcher, new FieldListProvider() {
            @Override
            public final Field[] getFields(Object obj2) {
                ClientLocatorRegistry.getInstance().init();
                List list2 = list;
                return FieldScanner.scan(obj2.getClass(), true, -1, list2);
            }
        }, list, i);
        int i2 = opCounter + 21;
        lastOpCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 8 / 0;
        }
        return locate;
    }

    /**
     * Accepts only results whose target type is exactly WebViewClient.
     */
    private static ClientMatcher createWebViewFilter() {
        ClientMatcher matcher = new ClientMatcher() {
            @Override
            public final boolean matches(WebClientResult result) {
                return WebViewClient.class.equals(result.getTarget().getType());
            }
        };
        int i = opCounter + 77;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 5 / 0;
        }
        return matcher;
    }

    /**
     * The flags must be initialized before resolving, because resolveClientWrapper reads
     * webViewClientFlags.
     */
    private static WebClientResult<WebViewClient> findWebViewWrapper(WebView webView) {
        int i = lastOpCounter + 123;
        opCounter = i % 128;
        if (i % 2 == 0) {
            initClientWrappers(webView.getContext());
            resolveClientWrapper(webView, createWebViewFilter(), webViewClientFlags);
            throw null;
        }
        initClientWrappers(webView.getContext());
        WebClientResult<WebViewClient> resolveClientWrapper = resolveClientWrapper(webView, createWebViewFilter(), webViewClientFlags);
        opCounter = (lastOpCounter + 87) % 128;
        return resolveClientWrapper;
    }

    /**
     * True only when the resolved client is a WebViewClientWrapper; a null result gives false.
     */
    public static boolean isWebViewClientWrapped(WebView webView) {
        opCounter = (lastOpCounter + 25) % 128;
        WebViewClient webViewClient = getWebViewClient(webView);
        boolean z = webViewClient instanceof WebViewClientWrapper;
        int i = lastOpCounter + 1;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 4 / 0;
        }
        return z;
    }

    /**
     * Sets known wrappers on a throwaway WebView, then records for each client kind whether
     * reflection can reach the exact instance, directly or one level deep.
     */
    private static void initClientWrappers(Context context) {
        opCounter = (lastOpCounter + 37) % 128;
        if (needsClientInit) {
            // Cleared first, so this runs at most once even when it throws. Any flags not yet
            // assigned keep their defaults, and later lookups for that kind return null.
            needsClientInit = false;
            try {
                WebView webView = new WebView(context);
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(null, new WebViewClient() {});
                webView.setWebViewClient(webViewClientWrapper);
                WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {});
                webView.setWebChromeClient(webChromeClientWrapper);
                webViewClientFlags = checkWrapperUsage(webView, webViewClientWrapper, createWebViewFilter());
                webChromeClientFlags = checkWrapperUsage(webView, webChromeClientWrapper, createChromeFilter());
                return;
            } catch (Throwable th) {
                ErrorReporter.report(decodeString("", new int[]{}, true).intern(), decodeString("", new int[]{}, true).intern(), th, false);
            }
        }
        int i = opCounter + 65;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the SdkConfig from the ConfigProvider singleton, synchronized on this class.
     */
    private static synchronized SdkConfig getConfig() {
        int i = lastOpCounter + 49;
        opCounter = i % 128;
        if (i % 2 != 0) {
            SdkConfig sdkConfig = ConfigProvider.getInstance().getSdkConfig();
            int i2 = opCounter + 105;
            lastOpCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return sdkConfig;
            }
            throw null;
        }
        ConfigProvider.getInstance().getSdkConfig();
        throw null;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
