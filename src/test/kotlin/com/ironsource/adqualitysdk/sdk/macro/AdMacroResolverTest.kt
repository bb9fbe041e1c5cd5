/*
 * Checks that AdMacroResolver's getters read back the values the ad SDK's model objects were built
 * with. The first test builds one VAST parsing result and walks it down: from the scenario to the
 * media file, its creative data and its clicks, then from the scenario to the companion and its
 * static resource, checking each leaf string. The second builds an ad response, an API response, a
 * rich-media object, a presenter, an interstitial and a banner. It then checks that each getter
 * returns what the constructor received.
 */
package com.ironsource.adqualitysdk.sdk.macro

import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.ad.AdPresenter
import com.smaato.sdk.core.api.ApiAdResponse
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.interstitial.InterstitialAdBase
import com.smaato.sdk.richmedia.ad.RichMediaAdObject
import com.smaato.sdk.video.ad.VastParsingResult
import com.smaato.sdk.video.vast.model.StaticResource
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.VastCompanionScenario
import com.smaato.sdk.video.vast.model.VastMediaFileScenario
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData
import com.smaato.sdk.video.vast.model.VastScenarioResourceData
import com.smaato.sdk.video.vast.model.VideoClicks
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class AdMacroResolverTest {

    @Test
    fun readsTheVastChainFromAParsingResult() {
        // Two beacons in a known order, so the map below can check that getClickTrackings keeps
        // that order.
        val tracking = listOf(VastBeacon("https://t.example/1"), VastBeacon("https://t.example/2"))
        // Every leaf string is distinct, so a getter that read the wrong field, such as the video
        // click-through instead of the companion one, fails its assert.
        val parsed = VastParsingResult(
            VastScenario(
                VastMediaFileScenario(
                    VastScenarioCreativeData("creative-7", "ad-42"),
                    VideoClicks(VastBeacon("https://click.example/video"), tracking),
                ),
                VastCompanionScenario(
                    VastScenarioResourceData(StaticResource("https://img.example/companion.png")),
                    "https://click.example/companion",
                ),
            ),
        )

        // Each call takes the previous call's result, following the nesting of the parsed tree:
        // parsing result, scenario, media file scenario, creative data.
        val scenario = AdMacroResolver.getVastScenario(parsed)
        val mediaFile = AdMacroResolver.getVastMediaFileScenario(scenario)
        val creative = AdMacroResolver.getCreativeData(mediaFile)
        assertEquals("creative-7", AdMacroResolver.getId(creative))
        assertEquals("ad-42", AdMacroResolver.getAdId(creative))

        val clicks = AdMacroResolver.getVideoClicks(mediaFile)
        // getClickThrough gives a beacon whose address getUri reads; getUri is also called on the
        // static resource at the end.
        assertEquals("https://click.example/video", AdMacroResolver.getUri(AdMacroResolver.getClickThrough(clicks)))
        assertEquals(
            listOf("https://t.example/1", "https://t.example/2"),
            AdMacroResolver.getClickTrackings(clicks).map { AdMacroResolver.getBeaconUri(it as VastBeacon) },
        )

        val companion = AdMacroResolver.getVastCompanionScenario(scenario)
        assertEquals("https://click.example/companion", AdMacroResolver.getCompanionClickThrough(companion))
        // The result of getStaticResources is passed straight to getUri and compared with the one
        // companion image URL.
        val resource = AdMacroResolver.getStaticResources(AdMacroResolver.getResourceData(companion))
        assertEquals("https://img.example/companion.png", AdMacroResolver.getUri(resource))
    }

    @Test
    fun readsResponseAndAdIdsFromTheAdObjects() {
        // The six arguments are read back in order as click URL, image URL, rich media, VAST
        // object, click trackers and impression trackers.
        val response = AdResponse(
            "https://click.example/", "https://img.example/a.png", "<div>rich</div>", "vast-object",
            listOf("https://ct.example/"), listOf("https://imp.example/"),
        )
        assertEquals("https://click.example/", AdMacroResolver.getClickUrl(response))
        assertEquals("https://img.example/a.png", AdMacroResolver.getImageUrl(response))
        assertEquals("<div>rich</div>", AdMacroResolver.getRichMediaContent(response))
        assertEquals("vast-object", AdMacroResolver.getVastObject(response))
        assertEquals(listOf("https://ct.example/"), AdMacroResolver.getClickTrackingUrls(response))
        assertEquals(listOf("https://imp.example/"), AdMacroResolver.getImpressionTrackingUrls(response))

        val apiResponse = ApiAdResponse(byteArrayOf(1, 2, 3), "api-creative")
        // assertArrayEquals compares the bytes by content; assertEquals on two arrays would
        // compare identity and fail.
        assertArrayEquals(byteArrayOf(1, 2, 3), AdMacroResolver.getBody(apiResponse))
        assertEquals("api-creative", AdMacroResolver.getCreativeId(apiResponse))
        assertEquals("<p>mraid</p>", AdMacroResolver.getContent(RichMediaAdObject("<p>mraid</p>")))

        // An anonymous AdPresenter with fixed strings, so whatever the three getters return can
        // only come from these overrides.
        val presenter = object : AdPresenter {
            override fun getAdSpaceId() = "space-1"
            override fun getSessionId() = "session-1"
            override fun getCreativeId() = "creative-1"
        }
        assertEquals("space-1", AdMacroResolver.getAdSpaceId(presenter))
        assertEquals("session-1", AdMacroResolver.getSessionId(presenter))
        assertEquals("creative-1", AdMacroResolver.getCreativeId(presenter))

        // The same three getters are checked again on an interstitial and then a banner, so each
        // is exercised on more than one receiver type.
        val interstitial = InterstitialAdBase("space-2", "session-2", "creative-2")
        assertEquals("space-2", AdMacroResolver.getAdSpaceId(interstitial))
        assertEquals("session-2", AdMacroResolver.getSessionId(interstitial))
        assertEquals("creative-2", AdMacroResolver.getCreativeId(interstitial))

        // The banner is built from only an ad space id and a creative id, so no session id is
        // asserted for it.
        val banner = BannerView("space-3", "creative-3")
        assertEquals("space-3", AdMacroResolver.getAdSpaceId(banner))
        assertEquals("creative-3", AdMacroResolver.getCreativeId(banner))
    }
}
