/*
 * Checks under Robolectric that WebViewClientHelper reads back the clients set on a real WebView
 * and tells whether the SDK's wrapper is the client in place. It also checks that
 * WebViewClientWrapper and WebChromeClientWrapper hand page-load callbacks on to the clients they
 * wrap.
 */
package com.ironsource.adqualitysdk.sdk.macro

import android.content.Context
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewClientHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun findsTheClientsAWebViewHolds() {
        val webView = WebView(context)
        val client = object : WebViewClient() {}
        val chromeClient = object : WebChromeClient() {}
        webView.webViewClient = client
        webView.webChromeClient = chromeClient

        assertSame(client, WebViewClientHelper.getWebViewClient(webView))
        assertSame(chromeClient, WebViewClientHelper.getWebChromeClient(webView))

        // A second WebView with its own client shows the lookup is per view: reading the first
        // view again must still give its own client.
        val other = WebView(context)
        val otherClient = object : WebViewClient() {}
        other.webViewClient = otherClient
        assertSame(otherClient, WebViewClientHelper.getWebViewClient(other))
        assertSame(client, WebViewClientHelper.getWebViewClient(webView))
    }

    @Test
    fun tellsWhetherTheSdkWrapperIsTheClientSet() {
        val webView = WebView(context)
        val client = object : WebViewClient() {}

        webView.webViewClient = client
        // A plain client set directly counts as unwrapped; setting a WebViewClientWrapper as the
        // client turns the answer true.
        assertFalse(WebViewClientHelper.isWebViewClientWrapped(webView))

        webView.webViewClient = WebViewClientWrapper(webView, client)
        assertTrue(WebViewClientHelper.isWebViewClientWrapped(webView))
    }

    @Test
    fun theSdkWrappersPassAPageLoadOnToTheClientsTheyWrap() {
        val webView = WebView(context)
        val events = ArrayList<String>()
        webView.webViewClient = WebViewClientWrapper(webView, object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) { events += "finished $url" }
        })
        webView.webChromeClient = WebChromeClientWrapper(webView, object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) { events += "progress $newProgress" }
        })
        // Makes the shadow WebView fire its success callbacks on the next loadUrl, so this call
        // has to come before the load.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("https://example.com/")
        // Idling the main looper runs anything the load posted there, so no callback is still
        // queued when the asserts run.
        shadowOf(Looper.getMainLooper()).idle()

        // contains rather than an exact list: the expected events must appear, and other callbacks
        // may come as well.
        assertTrue(events.contains("finished https://example.com/"))
        assertTrue(events.contains("progress 100"))
    }
}
