/*
 * Exposes values and listener setters of an ad SDK's objects to a string-keyed macro system built
 * on BaseMacroProcessor. createHandlers fills a map whose keys are rebuilt at run time by decode
 * from a character table, which the static initializer fills once. Each Handler2 casts its
 * positional arguments and calls one public static accessor here, which in turn delegates to a
 * private reader or setter that touches the SDK object. resolveClass maps a class name to an SDK
 * class through a hashCode switch, and each case confirms the match with equals against a decoded
 * name. Most accessors also rewrite the shared static fields seed and counter, so all these
 * methods share mutable static state with no locking.
 */
package com.ironsource.adqualitysdk.sdk.macro;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.model.BannerAdRequest;
import com.smaato.sdk.banner.model.soma.BannerSomaRemoteSource;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.AdObject;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.AdResponseParser;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdResponseParser;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.model.soma.SomaRemoteSource;
import com.smaato.sdk.core.mvvm.model.video.VideoResourceCache;
import com.smaato.sdk.core.mvvm.model.video.VideoWrappedInRichMediaAdResponseParser;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.DiInterstitial;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.interstitial.InterstitialBase;
import com.smaato.sdk.interstitial.InterstitialServerAdFormatResolvingFunction;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.model.InterstitialAdRequest;
import com.smaato.sdk.interstitial.model.soma.InterstitialSomaRemoteSource;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;
import com.smaato.sdk.video.ad.VastParsingResult;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HashUtilsExt;

/**
 * The base processor drives this class through the three overrides getSdkVersion, resolveClass and
 * createHandlers. Every other member is static, so an instance adds no state of its own beyond
 * what the base constructor keeps.
 */
public final class AdMacroResolver extends BaseMacroProcessor {

    // Counters driving the obfuscated parity checks.
    private static int seed;
    /**
     * Starts at 1 and, like seed, stays in 0..127 through the % 128 reductions. For example, a
     * first call of getPublisherId computes 1 + 51 = 52 and stores 52 in seed.
     */
    private static int counter = 1;
    // Character table and key used to decode the encoded strings.
    private static char[] table;
    private static long key;

    static {
        // The array length 3078 bounds every slice that decode reads: offset + length must not
        // exceed it, or the read raises ArrayIndexOutOfBoundsException.
        char[] chars = new char[3078];
        // decodeInto writes into chars from index 0 for 3078 positions, using the ISO-8859-1
        // charset name. What it stores is decided by that helper.
        HashUtilsExt.decodeInto("",
                "ISO-8859-1", chars, 0, 3078);
        // The table is assigned once during class initialization, and the JVM's
        // class-initialization rules make it visible to every thread before any static method here
        // can run.
        table = chars;
        // decode multiplies the key by each character position, so position 0 is affected only by
        // the mask, because 0 * key is 0.
        key = -1305759011820970638L;
    }

    /**
     * Passes the string straight to BaseMacroProcessor. This class keeps no field of its own for
     * it.
     */
    public AdMacroResolver(String url2) {
        super(url2);
    }

    /**
     * Returns whatever the response's getClickTrackingUrls yields, typed as Object so a handler
     * can hand it back without a cast. A null response raises NullPointerException at the getter
     * call.
     */
    private static Object readClickTrackingUrls(AdResponse response) {
        int i = counter + 107;
        seed = i % 128;
        int i2 = i % 2;
        // The list is fetched before the parity test below, so the SDK getter runs on every call
        // of this reader.
        List clickTrackingUrls = response.getClickTrackingUrls();
        if (i2 != 0) {
            int i3 = 29 / 0;
        }
        seed = (counter + 67) % 128;
        return clickTrackingUrls;
    }

    /**
     * Same shape as readClickTrackingUrls but for impression tracking URLs. It is reached only
     * through getImpressionTrackingUrls and the handler that wraps it.
     */
    private static Object readImpressionTrackingUrls(AdResponse response) {
        counter = (seed + 25) % 128;
        List impressionTrackingUrls = response.getImpressionTrackingUrls();
        int i = seed + 89;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return impressionTrackingUrls;
    }

    /**
     * Takes no argument, because the publisher identifier comes from the SDK's static entry point.
     * The result depends on SDK-wide state rather than on any ad object.
     */
    private static String readPublisherId() {
        int i = seed + 75;
        counter = i % 128;
        String publisherId;
        if (i % 2 == 0) {
            publisherId = SmaatoSdk.getPublisherId();
            int i2 = 84 / 0;
        } else {
            publisherId = SmaatoSdk.getPublisherId();
        }
        int i3 = seed + 113;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return publisherId;
    }

    /**
     * Returns the image URL string held by the response. A null response raises
     * NullPointerException before any counter arithmetic after the read.
     */
    private static String readImageUrl(AdResponse response) {
        seed = (counter + 15) % 128;
        String imageUrl = response.getImageUrl();
        int i = counter + 23;
        seed = i % 128;
        if (i % 2 != 0) {
            int i2 = 44 / 0;
        }
        return imageUrl;
    }

    /**
     * Returns the click URL string of the response. This method is the only place in this class
     * that calls getClickUrl.
     */
    private static String readClickUrl(AdResponse response) {
        seed = (counter + 3) % 128;
        String clickUrl = response.getClickUrl();
        int i = counter + 11;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return clickUrl;
    }

    /**
     * Public entry used by the first handler in createHandlers, which passes no arguments. The
     * value is obtained through readPublisherId and returned as is.
     */
    public static String getPublisherId() {
        int i = counter + 51;
        seed = i % 128;
        if (i % 2 != 0) {
            readPublisherId();
            throw new NullPointerException();
        }
        return readPublisherId();
    }

    /**
     * Reads the rich-media markup string that the response carries. It is reached through
     * getRichMediaContent.
     */
    private static String readRichMediaContent(AdResponse response) {
        counter = (seed + 119) % 128;
        String richMediaContent = response.getRichMediaContent();
        counter = (seed + 69) % 128;
        return richMediaContent;
    }

    /**
     * Returns the content string of a rich-media ad object. getContent's handler is what feeds ad
     * objects into this reader.
     */
    private static String readContent(RichMediaAdObject richMediaAdObject) {
        int i = counter + 59;
        seed = i % 128;
        if (i % 2 != 0) {
            richMediaAdObject.getContent();
            throw new NullPointerException();
        }
        String content = richMediaAdObject.getContent();
        seed = (counter + 99) % 128;
        return content;
    }

    /**
     * Reads the adId field of VAST creative data through readAdId. It is kept apart from getId,
     * which reads the id field of the same object.
     */
    public static String getAdId(VastScenarioCreativeData vastScenarioCreativeData) {
        int i = seed + 1;
        counter = i % 128;
        int i2 = i % 2;
        // The read happens before either parity test, so the field access, and any
        // NullPointerException from a null argument, comes first.
        String adId = readAdId(vastScenarioCreativeData);
        if (i2 == 0) {
            int i3 = 74 / 0;
        }
        int i4 = counter + 33;
        seed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 17 / 0;
        }
        return adId;
    }

    @Override
    public final String getSdkVersion() {
        int i = counter + 97;
        seed = i % 128;
        String version;
        if (i % 2 != 0) {
            version = SmaatoSdk.getVersion();
            int i2 = 95 / 0;
        } else {
            version = SmaatoSdk.getVersion();
        }
        int i3 = counter + 31;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return version;
    }

    @Override
    public final Class resolveClass(String className) {
        // A switch on int constants jumps straight to the matching case, so case order has no
        // effect on which class is found.
        switch (className.hashCode()) {
            case -2049897434:
                // Each decode argument is a constant adjusted by platform calls with fixed inputs,
                // so the name is rebuilt on every call. intern() returns the pooled instance;
                // equals compares by content either way.
                if (className.equals(decode((char) TextUtils.indexOf("", ""), 626 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        10 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return VideoClicks.class;
                }
                return null;
            case -1900544603:
                if (className.equals(decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 20640),
                        View.MeasureSpec.getMode(0) + 1344, 26 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return InterstitialAdBaseDelegate.class;
                }
                return null;
            case -1861698122:
                {
                    // The braces give this case its own scope, so locals such as mask and offset
                    // can be declared again in later cases without clashing.
                    char mask = (char) (428 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 368;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The nested ternary reduces the long CPU-time reading to its sign, -1, 0 or
                    // 1, and that sign is added to the base length. A positive reading adds 1 to
                    // 27.
                    if (className.equals(decode(mask, offset, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27).intern())) {
                        return InterstitialVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1769924254:
                if (className.equals(decode((char) (53673 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        770 - ExpandableListView.getPackedPositionChild(0L), 8 - View.resolveSizeAndState(0, 0, 0))
                        .intern())) {
                    return AdObject.class;
                }
                return null;
            case -1677935844:
                if (className.equals(decode((char) (View.combineMeasuredStates(0, 0) + 12286), 511 - KeyEvent.getDeadChar(0, 0),
                        10 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    return VideoPlayer.class;
                }
                return null;
            case -1675718270:
                if (className.equals(decode((char) Gravity.getAbsoluteGravity(0, 0),
                        2118 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), KeyEvent.getDeadChar(0, 0) + 25)
                        .intern())) {
                    return EventListener.class;
                }
                return null;
            case -1674650815:
                if (className.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 330, TextUtils.indexOf("", "", 0, 0) + 27)
                        .intern())) {
                    return InterstitialModuleInterface.class;
                }
                return null;
            case -1605194088:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    float length = PointF.length(0.0F, 0.0F);
                    // Two float readings are reduced to their sign in the same way as the long
                    // values: greater than zero gives 1, equal gives 0, and otherwise, including
                    // NaN, gives -1.
                    if (className.equals(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            747 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 24).intern())) {
                        return RewardedVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1584225191:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The uptime reading's sign minus 1 forms the mask character, so a positive
                    // uptime gives a mask of 0.
                    if (className.equals(decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 806,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 39).intern())) {
                        return BannerView.class;
                    }
                    return null;
                }
            case -1583575161:
                {
                    // The process id shifted right by 22 keeps only its high bits and feeds the
                    // subtraction that forms the mask.
                    char mask = (char) (9561 - (android.os.Process.myPid() >> 22));
                    int offset = 420 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Here the float sign is subtracted from the length rather than added, so a
                    // positive friction value shortens the length by one.
                    if (className.equals(decode(mask, offset, 53 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        return SmaatoSdkBrowserActivity.class;
                    }
                    return null;
                }
            case -1571835843:
                if (className.equals(decode((char) (android.os.Process.getGidForName("") + 1),
                        1159 - (ViewConfiguration.getScrollBarSize() >> 8), 15 - TextUtils.lastIndexOf("", '0', 0, 0))
                        .intern())) {
                    return InterstitialBase.class;
                }
                return null;
            case -1503687848:
                if (className.equals(decode((char) (40941 - View.resolveSize(0, 0)), View.resolveSizeAndState(0, 0, 0) + 487,
                        23 - TextUtils.indexOf("", '0', 0)).intern())) {
                    return VastVideoPlayerPresenter.class;
                }
                return null;
            case -1440136784:
                {
                    char mask = (char) (39523 - Color.green(0));
                    int offset = 584 - (byte) KeyEvent.getModifierMetaStateMask();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decode(mask, offset,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21).intern())) {
                        return VastCompanionScenario.class;
                    }
                    return null;
                }
            case -1436015311:
                if (className.equals(decode((char) (59469 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        TextUtils.lastIndexOf("", '0', 0) + 1454, View.MeasureSpec.getMode(0) + 16).intern())) {
                    return SomaRemoteSource.class;
                }
                return null;
            case -1402220894:
                if (className.equals(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        1955 - TextUtils.getTrimmedLength(""), 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                        .intern())) {
                    // This case returns a nested LifecycleListener type from the vastplayer
                    // package, which is different from the VideoPlayer.LifecycleListener imported
                    // at the top and returned by another case.
                    return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.LifecycleListener.class;
                }
                return null;
            case -1341412401:
                {
                    char mask = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int offset = 1370 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decode(mask, offset,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22).intern())) {
                        return SmaatoSdkViewDelegate.class;
                    }
                    return null;
                }
            case -1233246005:
                if (className.equals(decode((char) KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", "", 0) + 699,
                        (android.os.Process.myTid() >> 22) + 29).intern())) {
                    return RetainedAdPresenterRepository.class;
                }
                return null;
            case -1219148258:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            TextUtils.indexOf("", '0', 0) + 780,
                            17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        // Refers to the VideoPlayer imported from the vast player package, so this
                        // LifecycleListener is the nested type of that import.
                        return VideoPlayer.LifecycleListener.class;
                    }
                    return null;
                }
            case -1087751373:
                if (className.equals(decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        858 - ExpandableListView.getPackedPositionGroup(0L), KeyEvent.keyCodeFromString("") + 22)
                        .intern())) {
                    return RichMediaAdContentView.class;
                }
                return null;
            case -1071862731:
                {
                    char mask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int offset = KeyEvent.getDeadChar(0, 0) + 2035;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decode(mask, offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23)
                            .intern())) {
                        int i = seed + 65;
                        counter = i % 128;
                        if (i % 2 == 0) {
                            return null;
                        }
                        return VastScenarioCreativeData.class;
                    }
                    return null;
                }
            case -1040892388:
                if (className.equals(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        1992 - (ViewConfiguration.getWindowTouchSlop() >> 8), 12 - View.MeasureSpec.getMode(0)).intern())) {
                    return VastScenario.class;
                }
                return null;
            case -1025547468:
                // AndroidCharacter.getMirror('0') is subtracted from the constant to form the
                // offset, and the mirror of a digit is looked up through the platform's character
                // table.
                if (className.equals(decode((char) View.getDefaultSize(0, 0), 1370 - AndroidCharacter.getMirror('0'),
                        22 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    return InterstitialAdDelegate.class;
                }
                return null;
            case -1013665366:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decode((char) (46596 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 923,
                            17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        return RichMediaAdObject.class;
                    }
                    return null;
                }
            case -920640106:
                {
                    char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decode(mask, 1583 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            TextUtils.getCapsMode("", 0, 0) + 18).intern())) {
                        return RewardedAdDelegate.class;
                    }
                    return null;
                }
            case -787846165:
                {
                    char mask = (char) (android.os.Process.myTid() >> 22);
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decode(mask, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1546,
                            android.os.Process.getGidForName("") + 37).intern())) {
                        return RewardedAdEventListenerNotifications.class;
                    }
                    return null;
                }
            case -742272100:
                {
                    char mask = (char) TextUtils.indexOf("", "", 0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decode(mask,
                            1790 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 39).intern())) {
                        return VideoWrappedInRichMediaAdResponseParser.class;
                    }
                    return null;
                }
            case -712253219:
                {
                    char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode(mask, 900 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23).intern())) {
                        return BannerView.EventListener.class;
                    }
                    return null;
                }
            case -589175173:
                if (className.equals(decode((char) (TextUtils.lastIndexOf("", '0') + 1),
                        845 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        13 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    return AdContentView.class;
                }
                return null;
            case -572702516:
                {
                    char mask = (char) (android.os.Process.getGidForName("") + 1);
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1747;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decode(mask, offset, 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        return AdRequest.class;
                    }
                    return null;
                }
            case -541270242:
                if (className.equals(decode((char) (2447 - Drawable.resolveOpacity(0, 0)), KeyEvent.keyCodeFromString("") + 972,
                        13 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return ApiAdResponse.class;
                }
                return null;
            case -520974940:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decode((char) (3207
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            TextUtils.indexOf("", "") + 1737, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10)
                            .intern())) {
                        return AdResponse.class;
                    }
                    return null;
                }
            case -385360049:
                if (className.equals(decode((char) (39563 - KeyEvent.getDeadChar(0, 0)), 739 - AndroidCharacter.getMirror('0'),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 8).intern())) {
                    return Metadata.class;
                }
                return null;
            case -323297896:
                if (className.equals(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.lastIndexOf("", '0', 0) + 607, 19 - (byte) KeyEvent.getModifierMetaStateMask())
                        .intern())) {
                    return VastElementPresenter.class;
                }
                return null;
            case -284636416:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char mask = (char) (25845 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int offset = 1669 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    // A matching name leads to a parity choice between two classes: when counter +
                    // 11 is odd the result is AdEvent, and otherwise it is BannerAdRequest. seed
                    // is updated either way.
                    if (className.equals(decode(mask, offset, 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        int i = counter + 11;
                        seed = i % 128;
                        if (i % 2 != 0) {
                            return AdEvent.class;
                        }
                        return BannerAdRequest.class;
                    }
                    return null;
                }
            case -273562919:
                if (className.equals(decode((char) (34257 - View.MeasureSpec.getMode(0)), 955 - Color.green(0), 17 - Color.blue(0))
                        .intern())) {
                    return BannerAdPresenter.class;
                }
                return null;
            case -270120119:
                if (className.equals(decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50420),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1868,
                        (ViewConfiguration.getTouchSlop() >> 8) + 28).intern())) {
                    return MvvmCommonInterface.class;
                }
                return null;
            case -19118816:
                {
                    char mask = (char) (TextUtils.indexOf("", "") + 61812);
                    int offset = ExpandableListView.getPackedPositionType(0L) + 1829;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode(mask, offset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18).intern())) {
                        return ImageAdContentView.class;
                    }
                    return null;
                }
            case -6319260:
                if (className.equals(decode((char) (53684 - Gravity.getAbsoluteGravity(0, 0)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1216,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 27).intern())) {
                    return InterstitialAdBaseViewModel.class;
                }
                return null;
            case 8254577:
                if (className.equals(decode((char) (52143 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.indexOf("", "") + 316,
                        14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    return DiInterstitial.class;
                }
                return null;
            case 35040560:
                {
                    char mask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 22297);
                    int offset = 472 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode(mask, offset, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return VastVideoPlayer.class;
                    }
                    return null;
                }
            case 38686469:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decode((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50574),
                            TextUtils.indexOf("", "", 0, 0) + 1011, 55 - View.resolveSize(0, 0)).intern())) {
                        return InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 73990117:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decode((char) (43994
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            TextUtils.indexOf("", "", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 10).intern())) {
                        return SmaatoSdk.class;
                    }
                    return null;
                }
            case 114527097:
                if (className.equals(decode((char) ((android.os.Process.myTid() >> 22) + 43326), View.getDefaultSize(0, 0) + 1772,
                        TextUtils.indexOf("", "") + 18).intern())) {
                    return VideoResourceCache.class;
                }
                return null;
            case 144295720:
                if (className.equals(decode((char) (54981 - AndroidCharacter.getMirror('0')),
                        TextUtils.indexOf("", "", 0, 0) + 1914, 27 - Color.red(0)).intern())) {
                    // Fully qualified because a VastVideoPlayerPresenter from another package is
                    // already imported under the short name.
                    return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter.class;
                }
                return null;
            case 181475721:
                if (className.equals(decode((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        880 - (ViewConfiguration.getLongPressTimeout() >> 16), 20 - TextUtils.indexOf("", "")).intern())) {
                    return WatermarkImageButton.class;
                }
                return null;
            case 204897024:
                if (className.equals(decode((char) (ExpandableListView.getPackedPositionType(0L) + 60669),
                        ExpandableListView.getPackedPositionGroup(0L) + 1391,
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 21).intern())) {
                    return InterstitialAdRequest.class;
                }
                return null;
            case 216348240:
                {
                    char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decode(mask, 1896 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        // Qualified for the same reason: the short name VastVideoPlayer is bound
                        // to the import from the player package.
                        return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.class;
                    }
                    return null;
                }
            case 280670893:
                {
                    char mask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 195;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode(mask, offset, 31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        return InterstitialAdPresenter.Listener.class;
                    }
                    return null;
                }
            case 305949075:
                if (className.equals(decode((char) (TextUtils.indexOf("", '0', 0) + 1),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1527, TextUtils.indexOf("", "", 0, 0) + 19)
                        .intern())) {
                    return RewardedAdViewModel.class;
                }
                return null;
            case 312751073:
                if (className.equals(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        1975 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17).intern())) {
                    return VastParsingResult.class;
                }
                return null;
            case 320151695:
                {
                    char mask = (char) (Color.green(0) + 12954);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 226;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decode(mask, offset, 15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return InterstitialAd.class;
                    }
                    return null;
                }
            case 349056031:
                if (className.equals(decode((char) (7757 - (KeyEvent.getMaxKeyCode() >> 16)),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1287, KeyEvent.keyCodeFromString("") + 35)
                        .intern())) {
                    return EventListenerNotificationsInterface.class;
                }
                return null;
            case 452090875:
                if (className.equals(decode((char) (10214 - TextUtils.indexOf("", '0', 0)),
                        1506 - Gravity.getAbsoluteGravity(0, 0), 21 - (ViewConfiguration.getTapTimeout() >> 16))
                        .intern())) {
                    return SimpleModuleInterface.class;
                }
                return null;
            case 488451095:
                if (className.equals(decode((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19293),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 283,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 7).intern())) {
                    // seed is reassigned just before the return, so a match also changes shared
                    // state that later accessors read.
                    seed = (counter + 117) % 128;
                    return AdEvent.class;
                }
                return null;
            case 496581789:
                {
                    char mask = (char) (Color.rgb(0, 0, 0) + 16826942);
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decode(mask, 1469 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37).intern())) {
                        return InterstitialModuleInterface.class;
                    }
                    return null;
                }
            case 578263171:
                if (className.equals(decode((char) (18346 - (android.os.Process.myPid() >> 22)), 985 - Color.red(0),
                        26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return InterstitialAdActivity.class;
                }
                return null;
            case 588580693:
                {
                    char mask = (char) (android.os.Process.getGidForName("") + 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decode(mask, 291 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 26).intern())) {
                        seed = (counter + 75) % 128;
                        return InterstitialAdLoaderPlugin.class;
                    }
                    return null;
                }
            case 597879523:
                {
                    char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decode(mask,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1755,
                            17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        return AdResponseParser.class;
                    }
                    return null;
                }
            case 623119894:
                if (className.equals(decode((char) (53691 - View.resolveSizeAndState(0, 0, 0)),
                        View.resolveSizeAndState(0, 0, 0) + 522, 17 - Color.green(0)).intern())) {
                    return SystemMediaPlayer.class;
                }
                return null;
            case 650807658:
                if (className.equals(decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41911),
                        670 - TextUtils.indexOf("", '0', 0), 19 - TextUtils.indexOf("", '0', 0)).intern())) {
                    seed = (counter + 123) % 128;
                    return StateMachine.Listener.class;
                }
                return null;
            case 675758650:
                if (className.equals(decode((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22006),
                        1260 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26)
                        .intern())) {
                    int i = counter + 31;
                    seed = i % 128;
                    if (i % 2 != 0) {
                        // Which of two classes comes back depends on the parity of counter + 31:
                        // odd gives BannerView, even gives EventListenerNotifications.
                        return BannerView.class;
                    }
                    return EventListenerNotifications.class;
                }
                return null;
            case 676623548:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decode((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 2083,
                            14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        return StaticResource.class;
                    }
                    return null;
                }
            case 702241176:
                if (className.equals(decode((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        1635 - TextUtils.lastIndexOf("", '0', 0), 15 - Color.blue(0)).intern())) {
                    counter = (seed + 123) % 128;
                    return BannerViewModel.class;
                }
                return null;
            case 794130622:
                {
                    char mask = (char) (48109 - TextUtils.indexOf("", '0', 0, 0));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decode(mask, 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22).intern())) {
                        seed = (counter + 109) % 128;
                        // Qualified because InterstitialAdActivity is imported from the view
                        // package. The class returned here is a different type with the same
                        // simple name.
                        return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 812241244:
                if (className.equals(decode((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 51540), Color.blue(0) + 539,
                        TextUtils.getOffsetAfter("", 0) + 22).intern())) {
                    return CompanionPresenterImpl.class;
                }
                return null;
            case 835423389:
                {
                    char mask = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    int offset = 1706 - ExpandableListView.getPackedPositionGroup(0L);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decode(mask, offset, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31).intern())) {
                        return BannerModuleInterface.class;
                    }
                    return null;
                }
            case 846122526:
                if (className.equals(decode((char) KeyEvent.keyCodeFromString(""), 1846 - ImageFormat.getBitsPerPixel(0),
                        21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return ImageAdResponseParser.class;
                }
                return null;
            case 847197472:
                {
                    char mask = (char) TextUtils.getOffsetAfter("", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode(mask, 31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            50 - (android.os.Process.myTid() >> 22)).intern())) {
                        return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 847587288:
                if (className.equals(decode((char) View.combineMeasuredStates(0, 0), TextUtils.getTrimmedLength("") + 561,
                        KeyEvent.keyCodeFromString("") + 24).intern())) {
                    return VastElementPresenterImpl.class;
                }
                return null;
            case 884316988:
                if (className.equals(decode((char) TextUtils.indexOf("", ""), TextUtils.indexOf("", "", 0, 0) + 647,
                        12 - Color.alpha(0)).intern())) {
                    return AdInteractor.class;
                }
                return null;
            case 916971807:
                if (className.equals(decode((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49877),
                        ExpandableListView.getPackedPositionType(0L) + 1243,
                        18 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return SmaatoSdkViewModel.class;
                }
                return null;
            case 961844241:
                if (className.equals(decode((char) View.MeasureSpec.getSize(0), TextUtils.indexOf("", "") + 796,
                        9 - TextUtils.indexOf("", '0', 0)).intern())) {
                    return BannerView.class;
                }
                return null;
            case 967684716:
                if (className.equals(decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 20753),
                        ExpandableListView.getPackedPositionType(0L) + 81,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 30).intern())) {
                    return RewardedInterstitialAdActivity.class;
                }
                return null;
            case 973798583:
                if (className.equals(decode((char) (TextUtils.getOffsetAfter("", 0) + 46904), 728 - TextUtils.getTrimmedLength(""),
                        19 - View.getDefaultSize(0, 0)).intern())) {
                    int i = seed + 105;
                    counter = i % 128;
                    if (i % 2 == 0) {
                        // A matching name returns SmaatoSdkViewModel when seed + 105 is even and
                        // RewardedAdPresenter otherwise, after storing the sum modulo 128 in
                        // counter.
                        return SmaatoSdkViewModel.class;
                    }
                    return RewardedAdPresenter.class;
                }
                return null;
            case 1060616468:
                {
                    char mask = (char) (48 - AndroidCharacter.getMirror('0'));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decode(mask, 2060 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            24 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        return VastScenarioResourceData.class;
                    }
                    return null;
                }
            case 1119630518:
                {
                    char mask = (char) (TextUtils.getOffsetBefore("", 0) + 27364);
                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1651;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decode(mask, offset, 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        return BannerViewDelegate.class;
                    }
                    return null;
                }
            case 1162892950:
                if (className.equals(decode((char) (MotionEvent.axisFromString("") + 58151), TextUtils.indexOf("", "", 0, 0) + 659,
                        12 - View.MeasureSpec.getMode(0)).intern())) {
                    return StateMachine.class;
                }
                return null;
            case 1178278880:
                {
                    char mask = (char) View.resolveSize(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decode(mask, 2098 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionType(0L) + 21).intern())) {
                        return com.smaato.sdk.rewarded.EventListener.class;
                    }
                    return null;
                }
            case 1266924544:
                if (className.equals(decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 29185),
                        1174 - MotionEvent.axisFromString(""), 18 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                        .intern())) {
                    return InterstitialAdBase.class;
                }
                return null;
            case 1348788149:
                {
                    char mask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 58943);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decode(mask, 1194 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            TextUtils.getOffsetAfter("", 0) + 23).intern())) {
                        return InterstitialAdViewModel.class;
                    }
                    return null;
                }
            case 1404027096:
                if (className.equals(decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 240,
                        43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return InterstitialServerAdFormatResolvingFunction.class;
                }
                return null;
            case 1467009488:
                if (className.equals(decode((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51322),
                        TextUtils.getOffsetBefore("", 0) + 637, 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                        .intern())) {
                    return VastBeacon.class;
                }
                return null;
            case 1512520214:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decode((char) (4185
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            110 - TextUtils.indexOf("", '0', 0, 0), KeyEvent.normalizeMetaState(0) + 61).intern())) {
                        return RewardedInterstitialAdActivity.class;
                    }
                    return null;
                }
            case 1529031602:
                if (className.equals(decode((char) (62804 - Color.alpha(0)), (android.os.Process.myPid() >> 22) + 396,
                        24 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    int i = counter + 61;
                    seed = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    return SmaatoSdkBrowserActivity.class;
                }
                return null;
            case 1607887623:
                {
                    char mask = (char) (44345 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    int offset = Color.green(0) + 1600;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decode(mask, offset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 35).intern())) {
                        return RewardedAdsModuleInterface.class;
                    }
                    return null;
                }
            case 1682698788:
                {
                    char mask = (char) (32173 - KeyEvent.normalizeMetaState(0));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // This sign test compares against -1 rather than 0, so any reading of 0 or
                    // more gives 1. A reading of 5, for example, makes the offset 2004.
                    if (className.equals(decode(mask,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2003,
                            21 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        return VastMediaFileScenario.class;
                    }
                    return null;
                }
            case 1737707748:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            1941 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 14 - KeyEvent.getDeadChar(0, 0))
                            .intern())) {
                        return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.class;
                    }
                    return null;
                }
            case 1758259732:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decode((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            940 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            ExpandableListView.getPackedPositionGroup(0L) + 15).intern())) {
                        return BaseAdPresenter.class;
                    }
                    return null;
                }
            case 1839156017:
                if (className.equals(decode((char) (android.os.Process.myPid() >> 22), (android.os.Process.myTid() >> 22) + 1066,
                        34 - Drawable.resolveOpacity(0, 0)).intern())) {
                    // A matching name breaks out of the switch instead of returning, so it reaches
                    // the shared return after the switch.
                    break;
                }
                return null;
            case 1943455869:
                if (className.equals(decode((char) (View.combineMeasuredStates(0, 0) + 47691),
                        1425 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        27 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    return InterstitialSomaRemoteSource.class;
                }
                return null;
            case 2016637657:
                {
                    char mask = (char) (20975 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decode(mask,
                            173 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                        return InterstitialAdPresenter.class;
                    }
                    return null;
                }
            case 2025864597:
                if (className.equals(decode((char) Gravity.getAbsoluteGravity(0, 0), 1099 - TextUtils.indexOf("", '0', 0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 59).intern())) {
                    // The second of the two cases that break out of the switch. Both reach the
                    // same return statement below.
                    break;
                }
                return null;
            case 2065545547:
                {
                    char mask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 15341);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decode(mask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2024,
                            10 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        return Advertiser.class;
                    }
                    return null;
                }
            case 2067789221:
                if (className.equals(decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 27552),
                        357 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    return AdPresenter.class;
                }
                return null;
            case 2106788284:
                if (className.equals(decode((char) View.combineMeasuredStates(0, 0), 1411 - TextUtils.lastIndexOf("", '0'),
                        View.combineMeasuredStates(0, 0) + 13).intern())) {
                    return SomaAdRequest.class;
                }
                return null;
            case 2127198333:
                if (className.equals(decode((char) (33908 - TextUtils.getTrimmedLength("")), Color.argb(0, 0, 0, 0) + 1684,
                        TextUtils.indexOf("", "", 0, 0) + 22).intern())) {
                    return BannerSomaRemoteSource.class;
                }
                return null;
            default:
                return null;
        }
        // Reached only through the two break statements above, because every other path returns
        // inside the switch. This class comes from the rewarded view package, which is not the
        // widget package of the imported RewardedInterstitialAdActivity.
        return com.smaato.sdk.rewarded.view.RewardedInterstitialAdActivity.class;
    }

    @Override
    public final Map<String, Handler2> createHandlers() {
        // A new map is made per call, so callers own what they receive and changes to it do not
        // reach later calls.
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        handlers.put(decode((char) (ViewConfiguration.getEdgeSlop() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 2143, ImageFormat.getBitsPerPixel(0) + 15).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Reads no arguments, so this handler works with an empty list.
                return AdMacroResolver.getPublisherId();
            }
        });

        handlers.put(decode((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9226),
                2157 - ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Casts to AdPresenter, which selects the AdPresenter overload of getAdSpaceId at
                // compile time. Other keys use the InterstitialAdBase and BannerView overloads.
                return AdMacroResolver.getAdSpaceId((AdPresenter) args.get(0));
            }
        });

        // The mask and the uptime reading are worked out in separate statements before the put.
        // This gives the same key as writing them inline, because arguments are evaluated left to
        // right either way.
        char sessionIdKeyMask = (char) (31227 - (ViewConfiguration.getPressedStateDuration() >> 16));
        long uptimeMillis = SystemClock.uptimeMillis();
        handlers.put(decode(sessionIdKeyMask, 2170 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.resolveSize(0, 0) + 12)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // The session id handler for presenters. The InterstitialAdBase variant is
                // registered under its own key a few entries below.
                return AdMacroResolver.getSessionId((AdPresenter) args.get(0));
            }
        });

        handlers.put(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                2181 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), TextUtils.indexOf("", "", 0, 0) + 13)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Reads the creative id through the AdPresenter path. Interstitial, API-response
                // and banner variants each have a separate key.
                return AdMacroResolver.getCreativeId((AdPresenter) args.get(0));
            }
        });

        char interstitialAdSpaceKeyMask = (char) TextUtils.indexOf("", "", 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decode(interstitialAdSpaceKeyMask, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2194,
                30 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Same macro as the presenter ad-space handler but for InterstitialAdBase objects,
                // so the caller must choose the key that matches the runtime type it holds.
                return AdMacroResolver.getAdSpaceId((InterstitialAdBase) args.get(0));
            }
        });

        handlers.put(decode((char) TextUtils.getCapsMode("", 0, 0), MotionEvent.axisFromString("") + 2225,
                TextUtils.lastIndexOf("", '0', 0) + 31).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                return AdMacroResolver.getSessionId((InterstitialAdBase) args.get(0));
            }
        });

        handlers.put(decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 2254 - TextUtils.getCapsMode("", 0, 0),
                31 - View.getDefaultSize(0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                return AdMacroResolver.getCreativeId((InterstitialAdBase) args.get(0));
            }
        });

        handlers.put(decode((char) (48 - AndroidCharacter.getMirror('0')), TextUtils.getOffsetBefore("", 0) + 2285,
                24 - (android.os.Process.myTid() >> 22)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the companion click-through string of a companion scenario, reading the
                // field through readCompanionClickThrough.
                return AdMacroResolver.getCompanionClickThrough((VastCompanionScenario) args.get(0));
            }
        });

        float minVolume1 = AudioTrack.getMinVolume();
        handlers.put(decode((char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 37324),
                ImageFormat.getBitsPerPixel(0) + 2310, 16 - TextUtils.getOffsetAfter("", 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Routes through getUri(VastBeacon). A second key further down reaches the same
                // uri field through getBeaconUri.
                return AdMacroResolver.getUri((VastBeacon) args.get(0));
            }
        });

        handlers.put(decode((char) (TextUtils.getTrimmedLength("") + 49251), 2325 - Color.blue(0),
                (KeyEvent.getMaxKeyCode() >> 16) + 22).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Banner ad-space lookup. The cast to BannerView picks the BannerView overload of
                // getAdSpaceId.
                return AdMacroResolver.getAdSpaceId((BannerView) args.get(0));
            }
        });

        handlers.put(decode((char) ExpandableListView.getPackedPositionGroup(0L), 2346 - ImageFormat.getBitsPerPixel(0),
                26 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the rich-media content string from a RichMediaAdObject passed as the
                // only argument.
                return AdMacroResolver.getContent((RichMediaAdObject) args.get(0));
            }
        });

        handlers.put(decode((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 14806),
                2374 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Takes two arguments, the presenter and the listener, in that order. It returns
                // null because setting a listener gives no result.
                AdMacroResolver.attachPresenterListener((InterstitialVideoAdPresenter) args.get(0), (InterstitialAdPresenter.Listener) args.get(1));
                return null;
            }
        });

        handlers.put(decode((char) TextUtils.getOffsetAfter("", 0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2413,
                26 - Color.green(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Installs the second argument as the banner's event listener. The setter replaces
                // whatever listener the banner held.
                AdMacroResolver.attachBannerListener((BannerView) args.get(0), (BannerView.EventListener) args.get(1));
                return null;
            }
        });

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char stateListenerKeyMask = (char) (2518 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int stateListenerKeyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2439;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(decode(stateListenerKeyMask, stateListenerKeyOffset, 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Adds a state listener to an AdInteractor through attachStateListener2 and
                // returns null.
                AdMacroResolver.attachStateListener2((AdInteractor) args.get(0), (StateMachine.Listener) args.get(1));
                return null;
            }
        });

        char bodyKeyMask = (char) (Color.alpha(0) + 9650);
        int bodyKeyOffset = 2454 - TextUtils.lastIndexOf("", '0');
        long uptimeMillis1 = SystemClock.uptimeMillis();
        handlers.put(decode(bodyKeyMask, bodyKeyOffset, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 14).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the raw response body as a byte array, reading it through getBody and
                // readBody.
                return AdMacroResolver.getBody((ApiAdResponse) args.get(0));
            }
        });

        handlers.put(decode((char) (View.resolveSizeAndState(0, 0, 0) + 22012),
                2470 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 21).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Creative id taken from the raw API response, as opposed to the presenter or view
                // variants.
                return AdMacroResolver.getCreativeId((ApiAdResponse) args.get(0));
            }
        });

        char clickUrlKeyMask = (char) (8972 - Gravity.getAbsoluteGravity(0, 0));
        float minVolume2 = AudioTrack.getMinVolume();
        handlers.put(decode(clickUrlKeyMask, 2491 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1),
                Gravity.getAbsoluteGravity(0, 0) + 21).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Click URL of a parsed AdResponse, reached through getClickUrl and readClickUrl.
                return AdMacroResolver.getClickUrl((AdResponse) args.get(0));
            }
        });

        char imageUrlKeyMask = (char) KeyEvent.getDeadChar(0, 0);
        int imageUrlKeyOffset = KeyEvent.getDeadChar(0, 0) + 2512;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        handlers.put(decode(imageUrlKeyMask, imageUrlKeyOffset, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Image URL of a parsed AdResponse.
                return AdMacroResolver.getImageUrl((AdResponse) args.get(0));
            }
        });

        char vastObjectKeyMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decode(vastObjectKeyMask, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2534,
                View.getDefaultSize(0, 0) + 23).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the response's VAST object untyped. A caller can then walk it with the
                // VAST handlers if it is of a matching type.
                return AdMacroResolver.getVastObject((AdResponse) args.get(0));
            }
        });

        float minVolume3 = AudioTrack.getMinVolume();
        handlers.put(decode((char) (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1),
                2556 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                ExpandableListView.getPackedPositionChild(0L) + 30).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Rich-media content string of the parsed response. This is a different source
                // from the RichMediaAdObject handler above.
                return AdMacroResolver.getRichMediaContent((AdResponse) args.get(0));
            }
        });

        handlers.put(decode((char) TextUtils.indexOf("", "", 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 2585,
                30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Click tracking URLs of the response, returned as the Object that the accessor
                // produces.
                return AdMacroResolver.getClickTrackingUrls((AdResponse) args.get(0));
            }
        });

        handlers.put(decode((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 48329), ImageFormat.getBitsPerPixel(0) + 2616,
                35 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Impression tracking URLs of the response.
                return AdMacroResolver.getImpressionTrackingUrls((AdResponse) args.get(0));
            }
        });

        handlers.put(decode((char) (ViewConfiguration.getEdgeSlop() >> 16), 2650 - View.resolveSize(0, 0),
                15 - View.MeasureSpec.getSize(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // The first step of a VAST walk. The caller passes the returned VastScenario to
                // the companion or media-file handlers, then passes those results to the later
                // handlers, one level at a time.
                return AdMacroResolver.getVastScenario((VastParsingResult) args.get(0));
            }
        });

        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                2666 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                24 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Takes a VastScenario and returns its companion scenario. That result is the
                // input to the resource-data and companion click-through handlers.
                return AdMacroResolver.getVastCompanionScenario((VastScenario) args.get(0));
            }
        });

        handlers.put(decode((char) TextUtils.getOffsetAfter("", 0), 2689 - (KeyEvent.getMaxKeyCode() >> 16),
                26 - android.os.Process.getGidForName("")).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Goes from a companion scenario to its resource data, which the static-resources
                // handler takes next.
                return AdMacroResolver.getResourceData((VastCompanionScenario) args.get(0));
            }
        });

        handlers.put(decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 2716, 17 - Color.green(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the staticResources field of resource data, typed StaticResource, which
                // is the input that the StaticResource uri handler expects.
                return AdMacroResolver.getStaticResources((VastScenarioResourceData) args.get(0));
            }
        });

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        handlers.put(decode((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                2732 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 20).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Casts to StaticResource, so the StaticResource overload of getUri runs, not the
                // VastBeacon one.
                return AdMacroResolver.getUri((StaticResource) args.get(0));
            }
        });

        handlers.put(decode((char) (62376 - AndroidCharacter.getMirror('0')), 2753 - (KeyEvent.getMaxKeyCode() >> 16),
                27 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // From a media-file scenario to its creative data, which the id and adId handlers
                // then read.
                return AdMacroResolver.getCreativeData((VastMediaFileScenario) args.get(0));
            }
        });

        handlers.put(decode((char) (41814 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2780, 28 - TextUtils.lastIndexOf("", '0', 0))
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Reads the id field of creative data.
                return AdMacroResolver.getId((VastScenarioCreativeData) args.get(0));
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decode((char) (6554 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                2809 - (ViewConfiguration.getJumpTapTimeout() >> 16), 30 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Reads the adId field of the same creative data object.
                return AdMacroResolver.getAdId((VastScenarioCreativeData) args.get(0));
            }
        });

        float complexToFloat1 = TypedValue.complexToFloat(0);
        handlers.put(decode((char) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 180),
                2840 - (ViewConfiguration.getEdgeSlop() >> 16), ExpandableListView.getPackedPositionType(0L) + 24)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // The other branch of the VAST walk: from a scenario to its media-file scenario.
                return AdMacroResolver.getVastMediaFileScenario((VastScenario) args.get(0));
            }
        });

        handlers.put(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getTouchSlop() >> 8) + 2864, 13 - (byte) KeyEvent.getModifierMetaStateMask())
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // From a media-file scenario to its VideoClicks, which feeds the click-through and
                // click-tracking handlers.
                return AdMacroResolver.getVideoClicks((VastMediaFileScenario) args.get(0));
            }
        });

        handlers.put(decode((char) Color.green(0), (ViewConfiguration.getTapTimeout() >> 16) + 2878,
                26 - KeyEvent.normalizeMetaState(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the click-through beacon of VideoClicks. Its uri can then be read
                // through either beacon handler.
                return AdMacroResolver.getClickThrough((VideoClicks) args.get(0));
            }
        });

        char clickTrackingsKeyMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int clickTrackingsKeyOffset = Drawable.resolveOpacity(0, 0) + 2904;
        float minVolume4 = AudioTrack.getMinVolume();
        handlers.put(decode(clickTrackingsKeyMask, clickTrackingsKeyOffset, 31 - (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Returns the list of click-tracking beacons. Each element can be passed one at a
                // time to a beacon uri handler.
                return AdMacroResolver.getClickTrackings((VideoClicks) args.get(0));
            }
        });

        char beaconUriKeyMask = (char) (49914 - (ViewConfiguration.getTapTimeout() >> 16));
        float length = PointF.length(0.0F, 0.0F);
        handlers.put(decode(beaconUriKeyMask, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2935,
                12 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Reads a beacon's uri through readBeaconUri. It gives the same field as the
                // handler built on getUri(VastBeacon).
                return AdMacroResolver.getBeaconUri((VastBeacon) args.get(0));
            }
        });

        handlers.put(decode((char) (21965 - KeyEvent.normalizeMetaState(0)), View.MeasureSpec.makeMeasureSpec(0, 0) + 2947,
                TextUtils.indexOf("", "", 0, 0) + 52).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Takes the rewarded notifications object and the rewarded EventListener, and sets
                // that listener through a two-step chain of setters.
                AdMacroResolver.attachRewardedListener2((RewardedAdEventListenerNotifications) args.get(0),
                        (com.smaato.sdk.rewarded.EventListener) args.get(1));
                return null;
            }
        });

        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decode((char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 63758),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2999,
                56 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Sets an interstitial EventListener on an EventListenerNotificationsInterface and
                // returns null.
                AdMacroResolver.attachEventListener((EventListenerNotificationsInterface) args.get(0), (EventListener) args.get(1));
                return null;
            }
        });

        char bannerCreativeIdKeyMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int bannerCreativeIdKeyOffset = 3054 - TextUtils.indexOf("", '0');
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decode(bannerCreativeIdKeyMask, bannerCreativeIdKeyOffset, (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 24).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, RequestContext ctx) {
                // Banner creative id, reached through getCreativeId(BannerView) and the BannerView
                // overload of readCreativeId.
                return AdMacroResolver.getCreativeId((BannerView) args.get(0));
            }
        });

        int i = counter + 85;
        seed = i % 128;
        if (i % 2 != 0) {
            int i2 = 41 / 0;
        }
        // The map holds every handler registered above. Nothing here keeps a reference to it after
        // the return.
        return handlers;
    }

    /**
     * Returns whatever object the response keeps as its VAST data, without a type check.
     */
    private static Object readVastObject(AdResponse adResponse) {
        counter = (seed + 125) % 128;
        Object vastObject = adResponse.getVastObject();
        counter = (seed + 11) % 128;
        return vastObject;
    }

    /**
     * Reads the creative id of an interstitial ad base. It is one of four readCreativeId
     * overloads, chosen by the static argument type.
     */
    private static String readCreativeId(InterstitialAdBase adBase) {
        int i = counter + 7;
        seed = i % 128;
        if (i % 2 != 0) {
            adBase.getCreativeId();
            throw new NullPointerException();
        }
        return adBase.getCreativeId();
    }

    /**
     * The static type BannerView makes Java pick the BannerView overload of readCreativeId,
     * because an exact match is the most specific choice.
     */
    public static String getCreativeId(BannerView bannerView) {
        seed = (counter + 107) % 128;
        String creativeId = readCreativeId(bannerView);
        counter = (seed + 121) % 128;
        return creativeId;
    }

    /**
     * Session id of a presenter, read through readSessionId(AdPresenter).
     */
    public static String getSessionId(AdPresenter presenter) {
        seed = (counter + 73) % 128;
        String sessionId = readSessionId(presenter);
        seed = (counter + 95) % 128;
        return sessionId;
    }

    /**
     * Public wrapper used by the rich-media content handler. It returns the reader's string
     * unchanged.
     */
    public static String getRichMediaContent(AdResponse adResponse) {
        counter = (seed + 67) % 128;
        String richMediaContent = readRichMediaContent(adResponse);
        counter = (seed + 55) % 128;
        return richMediaContent;
    }

    /**
     * Creative id of an interstitial ad base, fetched through readCreativeId(InterstitialAdBase).
     */
    public static String getCreativeId(InterstitialAdBase adBase) {
        seed = (counter + 123) % 128;
        String creativeId = readCreativeId(adBase);
        int i = seed + 3;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return creativeId;
    }

    /**
     * Returns the public uri field of a static resource. The StaticResource overload of readUri is
     * picked by the parameter type.
     */
    public static String getUri(StaticResource staticResource) {
        int i = counter + 107;
        seed = i % 128;
        if (i % 2 != 0) {
            readUri(staticResource);
            throw new NullPointerException();
        }
        return readUri(staticResource);
    }

    /**
     * Returns the resourceData field of a companion scenario. A null scenario raises
     * NullPointerException at the field read.
     */
    public static VastScenarioResourceData getResourceData(VastCompanionScenario vastCompanionScenario) {
        int i = counter + 75;
        seed = i % 128;
        if (i % 2 != 0) {
            readResourceData(vastCompanionScenario);
            throw new NullPointerException();
        }
        return readResourceData(vastCompanionScenario);
    }

    /**
     * Calls addStateListener on the interactor, which adds the listener rather than replacing one.
     * Whether a duplicate listener is kept is up to AdInteractor.
     */
    private static void attachStateListener(AdInteractor adInteractor, StateMachine.Listener listener) {
        int i = counter + 63;
        seed = i % 128;
        int i2 = i % 2;
        // The registration happens before the parity test, so the listener is added on every call.
        adInteractor.addStateListener(listener);
        if (i2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Creative id as reported by the raw API response.
     */
    private static String readCreativeId(ApiAdResponse apiAdResponse) {
        seed = (counter + 3) % 128;
        String creativeId = apiAdResponse.getCreativeId();
        seed = (counter + 123) % 128;
        return creativeId;
    }

    /**
     * Returns the clickThrough beacon of VideoClicks, which may be null if the VAST data held
     * none.
     */
    public static VastBeacon getClickThrough(VideoClicks videoClicks) {
        seed = (counter + 43) % 128;
        VastBeacon vastBeacon = readClickThrough(videoClicks);
        counter = (seed + 91) % 128;
        return vastBeacon;
    }

    /**
     * Reads the beacon's public uri field directly, with no getter involved.
     */
    private static String readBeaconUri(VastBeacon vastBeacon) {
        seed = (counter + 31) % 128;
        String uri = vastBeacon.uri;
        int i = seed + 19;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return uri;
    }

    /**
     * Returns the vastScenario field of a parsing result through readVastScenario.
     */
    public static VastScenario getVastScenario(VastParsingResult vastParsingResult) {
        int i = seed + 41;
        counter = i % 128;
        if (i % 2 == 0) {
            readVastScenario(vastParsingResult);
            throw new NullPointerException();
        }
        return readVastScenario(vastParsingResult);
    }

    /**
     * Calls setEventListener on the rewarded notifications object, which installs this listener in
     * place of any earlier one. It is reached only through attachRewardedListener2.
     */
    private static void attachRewardedListener(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications,
            com.smaato.sdk.rewarded.EventListener eventListener) {
        counter = (seed + 59) % 128;
        rewardedAdEventListenerNotifications.setEventListener(eventListener);
        int i = seed + 45;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the vastScenarioCreativeData field of a media-file scenario.
     */
    public static VastScenarioCreativeData getCreativeData(VastMediaFileScenario vastMediaFileScenario) {
        counter = (seed + 9) % 128;
        VastScenarioCreativeData creativeData = readCreativeData(vastMediaFileScenario);
        counter = (seed + 37) % 128;
        return creativeData;
    }

    /**
     * Public wrapper that reaches readImpressionTrackingUrls.
     */
    public static Object getImpressionTrackingUrls(AdResponse adResponse) {
        int i = counter + 49;
        seed = i % 128;
        if (i % 2 != 0) {
            readImpressionTrackingUrls(adResponse);
            throw new NullPointerException();
        }
        return readImpressionTrackingUrls(adResponse);
    }

    /**
     * Public wrapper for the response's click URL.
     */
    public static String getClickUrl(AdResponse adResponse) {
        seed = (counter + 115) % 128;
        String clickUrl = readClickUrl(adResponse);
        int i = seed + 73;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return clickUrl;
    }

    /**
     * Banner ad-space id. The BannerView overload of readAdSpaceId does the read.
     */
    public static String getAdSpaceId(BannerView bannerView) {
        counter = (seed + 105) % 128;
        String adSpaceId = readAdSpaceId(bannerView);
        counter = (seed + 41) % 128;
        return adSpaceId;
    }

    /**
     * Reads the creative id of a presenter through its getCreativeId.
     */
    private static String readCreativeId(AdPresenter presenter) {
        int i = seed + 119;
        counter = i % 128;
        if (i % 2 == 0) {
            presenter.getCreativeId();
            throw new NullPointerException();
        }
        return presenter.getCreativeId();
    }

    /**
     * Forwards to attachEventListener2, which calls setEventListener on the notifications
     * interface.
     */
    public static void attachEventListener(EventListenerNotificationsInterface eventListenerNotificationsInterface, EventListener eventListener) {
        int i = seed + 11;
        counter = i % 128;
        int i2 = i % 2;
        attachEventListener2(eventListenerNotificationsInterface, eventListener);
        if (i2 == 0) {
            int i3 = 91 / 0;
        }
        seed = (counter + 97) % 128;
    }

    /**
     * Public wrapper for the response's image URL.
     */
    public static String getImageUrl(AdResponse adResponse) {
        seed = (counter + 97) % 128;
        String imageUrl = readImageUrl(adResponse);
        int i = counter + 43;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return imageUrl;
    }

    /**
     * Forwards to attachPresenterListener2, which calls setListener on the interstitial video
     * presenter.
     */
    public static void attachPresenterListener(InterstitialVideoAdPresenter interstitialVideoAdPresenter, InterstitialAdPresenter.Listener listener) {
        counter = (seed + 125) % 128;
        attachPresenterListener2(interstitialVideoAdPresenter, listener);
        int i = seed + 95;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads the beacon's uri through readUri(VastBeacon). getBeaconUri reaches the same field
     * through readBeaconUri.
     */
    public static String getUri(VastBeacon vastBeacon) {
        int i = counter + 93;
        seed = i % 128;
        int i2 = i % 2;
        String uri = readUri(vastBeacon);
        if (i2 != 0) {
            int i3 = 91 / 0;
        }
        counter = (seed + 25) % 128;
        return uri;
    }

    /**
     * Creative id of a presenter. The read comes before both parity tests, so the presenter's
     * getter always runs first.
     */
    public static String getCreativeId(AdPresenter presenter) {
        int i = seed + 53;
        counter = i % 128;
        int i2 = i % 2;
        String creativeId = readCreativeId(presenter);
        if (i2 == 0) {
            int i3 = 24 / 0;
        }
        int i4 = counter + 61;
        seed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 31 / 0;
        }
        return creativeId;
    }

    /**
     * Returns the companion scenario's companionClickThrough string field.
     */
    public static String getCompanionClickThrough(VastCompanionScenario vastCompanionScenario) {
        counter = (seed + 27) % 128;
        String companionClickThrough = readCompanionClickThrough(vastCompanionScenario);
        int i = seed + 101;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return companionClickThrough;
    }

    /**
     * Reads the session id of an interstitial ad base.
     */
    private static String readSessionId(InterstitialAdBase adBase) {
        int i = seed + 49;
        counter = i % 128;
        if (i % 2 == 0) {
            adBase.getSessionId();
            throw new NullPointerException();
        }
        return adBase.getSessionId();
    }

    /**
     * Returns the staticResources field, typed StaticResource, from resource data.
     */
    public static StaticResource getStaticResources(VastScenarioResourceData vastScenarioResourceData) {
        seed = (counter + 67) % 128;
        StaticResource staticResources = readStaticResources(vastScenarioResourceData);
        int i = seed + 39;
        counter = i % 128;
        if (i % 2 == 0) {
            int i2 = 77 / 0;
        }
        return staticResources;
    }

    /**
     * Reads the uri field of a beacon. This is the VastBeacon overload of readUri.
     */
    private static String readUri(VastBeacon vastBeacon) {
        int i = counter + 29;
        seed = i % 128;
        int i2 = i % 2;
        String uri = vastBeacon.uri;
        if (i2 != 0) {
            int i3 = 27 / 0;
        }
        return uri;
    }

    /**
     * The public half of a two-level chain: it calls attachRewardedListener, which does the
     * setEventListener call.
     */
    public static void attachRewardedListener2(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications,
            com.smaato.sdk.rewarded.EventListener eventListener) {
        counter = (seed + 65) % 128;
        attachRewardedListener(rewardedAdEventListenerNotifications, eventListener);
        int i = counter + 69;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the byte array that getBody yields. The array is whatever the response supplies.
     */
    private static byte[] readBody(ApiAdResponse apiAdResponse) {
        int i = counter + 31;
        seed = i % 128;
        if (i % 2 != 0) {
            apiAdResponse.getBody();
            throw new NullPointerException();
        }
        byte[] body = apiAdResponse.getBody();
        int i2 = counter + 23;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return body;
    }

    /**
     * Public wrapper used by the body handler.
     */
    public static byte[] getBody(ApiAdResponse apiAdResponse) {
        int i = seed + 9;
        counter = i % 128;
        if (i % 2 == 0) {
            readBody(apiAdResponse);
            throw new NullPointerException();
        }
        return readBody(apiAdResponse);
    }

    /**
     * Reads the public vastScenario field of a parsing result. A result without a scenario yields
     * null here.
     */
    private static VastScenario readVastScenario(VastParsingResult vastParsingResult) {
        seed = (counter + 73) % 128;
        VastScenario vastScenario = vastParsingResult.vastScenario;
        seed = (counter + 41) % 128;
        return vastScenario;
    }

    /**
     * Reads the ad-space id of a presenter through getAdSpaceId.
     */
    private static String readAdSpaceId(AdPresenter presenter) {
        int i = seed + 7;
        counter = i % 128;
        int i2 = i % 2;
        String adSpaceId = presenter.getAdSpaceId();
        if (i2 == 0) {
            int i3 = 88 / 0;
        }
        int i4 = seed + 43;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 47 / 0;
        }
        return adSpaceId;
    }

    /**
     * Returns the vastScenarioCreativeData field of a media-file scenario.
     */
    private static VastScenarioCreativeData readCreativeData(VastMediaFileScenario vastMediaFileScenario) {
        seed = (counter + 19) % 128;
        VastScenarioCreativeData vastScenarioCreativeData = vastMediaFileScenario.vastScenarioCreativeData;
        int i = counter + 71;
        seed = i % 128;
        if (i % 2 != 0) {
            int i2 = 96 / 0;
        }
        return vastScenarioCreativeData;
    }

    /**
     * Reads the ad-space id of an interstitial ad base.
     */
    private static String readAdSpaceId(InterstitialAdBase adBase) {
        seed = (counter + 1) % 128;
        String adSpaceId = adBase.getAdSpaceId();
        counter = (seed + 27) % 128;
        return adSpaceId;
    }

    /**
     * Reads the id field of creative data. It is separate from readAdId, which reads adId.
     */
    private static String readId(VastScenarioCreativeData vastScenarioCreativeData) {
        int i = seed + 5;
        counter = i % 128;
        int i2 = i % 2;
        String id = vastScenarioCreativeData.id;
        if (i2 == 0) {
            int i3 = 82 / 0;
        }
        counter = (seed + 91) % 128;
        return id;
    }

    /**
     * Returns the vastCompanionScenario field of a VAST scenario.
     */
    private static VastCompanionScenario readVastCompanionScenario(VastScenario vastScenario) {
        int i = counter + 119;
        seed = i % 128;
        int i2 = i % 2;
        VastCompanionScenario vastCompanionScenario = vastScenario.vastCompanionScenario;
        if (i2 != 0) {
            int i3 = 65 / 0;
        }
        return vastCompanionScenario;
    }

    /**
     * Returns the vastMediaFileScenario field of a VAST scenario.
     */
    private static VastMediaFileScenario readVastMediaFileScenario(VastScenario vastScenario) {
        seed = (counter + 25) % 128;
        VastMediaFileScenario vastMediaFileScenario = vastScenario.vastMediaFileScenario;
        int i = seed + 17;
        counter = i % 128;
        if (i % 2 == 0) {
            int i2 = 0 / 0;
        }
        return vastMediaFileScenario;
    }

    /**
     * Reads the uri field of a static resource.
     */
    private static String readUri(StaticResource staticResource) {
        int i = seed + 63;
        counter = i % 128;
        int i2 = i % 2;
        String uri = staticResource.uri;
        if (i2 == 0) {
            throw new NullPointerException();
        }
        return uri;
    }

    /**
     * Returns the clickTrackings list of VastBeacon from VideoClicks. The list is the field's own
     * value.
     */
    private static List<VastBeacon> readClickTrackings(VideoClicks videoClicks) {
        int i = seed + 77;
        counter = i % 128;
        int i2 = i % 2;
        List<VastBeacon> clickTrackings = videoClicks.clickTrackings;
        if (i2 == 0) {
            throw new NullPointerException();
        }
        int i3 = seed + 53;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return clickTrackings;
    }

    /**
     * Public wrapper for the response's click tracking URLs.
     */
    public static Object getClickTrackingUrls(AdResponse adResponse) {
        seed = (counter + 9) % 128;
        Object clickTrackingUrls = readClickTrackingUrls(adResponse);
        seed = (counter + 85) % 128;
        return clickTrackingUrls;
    }

    /**
     * Session id of an interstitial ad base, reached through readSessionId(InterstitialAdBase).
     */
    public static String getSessionId(InterstitialAdBase adBase) {
        counter = (seed + 1) % 128;
        String sessionId = readSessionId(adBase);
        int i = seed + 125;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return sessionId;
    }

    /**
     * Public wrapper that returns a rich-media ad object's content string.
     */
    public static String getContent(RichMediaAdObject richMediaAdObject) {
        int i = seed + 55;
        counter = i % 128;
        int i2 = i % 2;
        String content = readContent(richMediaAdObject);
        if (i2 == 0) {
            int i3 = 88 / 0;
        }
        return content;
    }

    /**
     * Public wrapper around readBeaconUri, used by the beacon uri handler.
     */
    public static String getBeaconUri(VastBeacon vastBeacon) {
        counter = (seed + 115) % 128;
        String uri = readBeaconUri(vastBeacon);
        seed = (counter + 7) % 128;
        return uri;
    }

    /**
     * Public wrapper around readId for creative data.
     */
    public static String getId(VastScenarioCreativeData vastScenarioCreativeData) {
        seed = (counter + 45) % 128;
        String id = readId(vastScenarioCreativeData);
        int i = seed + 15;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return id;
    }

    /**
     * Returns the click-tracking beacons as a raw List, which the handler passes back untyped.
     */
    public static List getClickTrackings(VideoClicks videoClicks) {
        int i = counter + 125;
        seed = i % 128;
        int i2 = i % 2;
        List<VastBeacon> clickTrackings = readClickTrackings(videoClicks);
        if (i2 != 0) {
            int i3 = 48 / 0;
        }
        int i4 = seed + 111;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 31 / 0;
        }
        return clickTrackings;
    }

    /**
     * Public wrapper that returns the scenario's companion scenario.
     */
    public static VastCompanionScenario getVastCompanionScenario(VastScenario vastScenario) {
        counter = (seed + 31) % 128;
        VastCompanionScenario vastCompanionScenario = readVastCompanionScenario(vastScenario);
        int i = counter + 29;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return vastCompanionScenario;
    }

    /**
     * Reads the session id of a presenter through its getSessionId.
     */
    private static String readSessionId(AdPresenter presenter) {
        int i = counter + 105;
        seed = i % 128;
        if (i % 2 != 0) {
            presenter.getSessionId();
            throw new NullPointerException();
        }
        return presenter.getSessionId();
    }

    /**
     * Calls setEventListener on the banner view, so the given listener takes the place of any
     * earlier one.
     */
    private static void attachBannerListener2(BannerView bannerView, BannerView.EventListener eventListener) {
        counter = (seed + 21) % 128;
        bannerView.setEventListener(eventListener);
        counter = (seed + 99) % 128;
    }

    /**
     * Reads the resourceData field of a companion scenario.
     */
    private static VastScenarioResourceData readResourceData(VastCompanionScenario vastCompanionScenario) {
        int i = counter + 55;
        seed = i % 128;
        int i2 = i % 2;
        VastScenarioResourceData resourceData = vastCompanionScenario.resourceData;
        if (i2 != 0) {
            throw new NullPointerException();
        }
        return resourceData;
    }

    /**
     * Reads the staticResources field of resource data.
     */
    private static StaticResource readStaticResources(VastScenarioResourceData vastScenarioResourceData) {
        int i = seed + 59;
        counter = i % 128;
        int i2 = i % 2;
        StaticResource staticResources = vastScenarioResourceData.staticResources;
        if (i2 == 0) {
            int i3 = 81 / 0;
        }
        seed = (counter + 59) % 128;
        return staticResources;
    }

    /**
     * Reads the videoClicks field of a media-file scenario.
     */
    private static VideoClicks readVideoClicks(VastMediaFileScenario vastMediaFileScenario) {
        int i = counter + 117;
        seed = i % 128;
        int i2 = i % 2;
        VideoClicks videoClicks = vastMediaFileScenario.videoClicks;
        if (i2 != 0) {
            throw new NullPointerException();
        }
        return videoClicks;
    }

    /**
     * Reads the creative id of a banner view. Java picks this overload whenever the argument's
     * static type is BannerView.
     */
    private static String readCreativeId(BannerView bannerView) {
        int i = counter + 109;
        seed = i % 128;
        if (i % 2 != 0) {
            bannerView.getCreativeId();
            throw new NullPointerException();
        }
        return bannerView.getCreativeId();
    }

    // Decodes a string from the character table using the given mask, offset and length.
    private static String decode(char mask, int offset, int length) {
        // Holds DecoderState.lock because the loop counter lives in the shared static
        // DecoderState.index. Without the lock, two threads decoding at once would overwrite each
        // other's counter and fill the wrong positions. chars is local, so only the index needs
        // that guard.
        synchronized (DecoderState.lock) {
            // A length of 0 skips the loop and returns a string with no characters. A negative
            // length raises NegativeArraySizeException here.
            char[] chars = new char[length];
            // Reset on each call because the field still holds the final count left by the
            // previous decode.
            DecoderState.index = 0;
            while (true) {
                int i = DecoderState.index;
                // Stops once all length positions are filled, and builds the result from the local
                // array.
                if (i >= length) {
                    return new String(chars);
                }
                // i * key is a long, so the XOR with the table char and the mask is done in long
                // arithmetic. The casts to int and then char keep only the low 16 bits. At i = 0
                // the result is table[offset] ^ mask, because 0 * key is 0. Every offset + i must
                // be below 3078.
                chars[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
                i++;
                // Writes the incremented counter back to the shared field, which the next loop
                // pass reads as its position.
                DecoderState.index = i;
            }
        }
    }

    /**
     * Returns the videoClicks of a media-file scenario, read through readVideoClicks.
     */
    public static VideoClicks getVideoClicks(VastMediaFileScenario vastMediaFileScenario) {
        int i = counter + 35;
        seed = i % 128;
        if (i % 2 != 0) {
            readVideoClicks(vastMediaFileScenario);
            throw new NullPointerException();
        }
        VideoClicks videoClicks = readVideoClicks(vastMediaFileScenario);
        int i2 = seed + 105;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return videoClicks;
    }

    /**
     * Public wrapper that returns the response's VAST object untyped.
     */
    public static Object getVastObject(AdResponse adResponse) {
        counter = (seed + 73) % 128;
        Object vastObject = readVastObject(adResponse);
        seed = (counter + 81) % 128;
        return vastObject;
    }

    /**
     * Ad-space id of a presenter, read through readAdSpaceId(AdPresenter).
     */
    public static String getAdSpaceId(AdPresenter presenter) {
        int i = counter + 75;
        seed = i % 128;
        if (i % 2 != 0) {
            readAdSpaceId(presenter);
            throw new NullPointerException();
        }
        String adSpaceId = readAdSpaceId(presenter);
        int i2 = counter + 107;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return adSpaceId;
    }

    /**
     * Public wrapper for the creative id of a raw API response.
     */
    public static String getCreativeId(ApiAdResponse apiAdResponse) {
        int i = seed + 91;
        counter = i % 128;
        if (i % 2 == 0) {
            readCreativeId(apiAdResponse);
            throw new NullPointerException();
        }
        String creativeId = readCreativeId(apiAdResponse);
        seed = (counter + 81) % 128;
        return creativeId;
    }

    /**
     * Ad-space id of an interstitial ad base. The read comes before the parity test.
     */
    public static String getAdSpaceId(InterstitialAdBase adBase) {
        int i = seed + 51;
        counter = i % 128;
        int i2 = i % 2;
        String adSpaceId = readAdSpaceId(adBase);
        if (i2 == 0) {
            int i3 = 70 / 0;
        }
        seed = (counter + 5) % 128;
        return adSpaceId;
    }

    /**
     * Public entry for setting a banner listener. It forwards to attachBannerListener2, which
     * calls setEventListener.
     */
    public static void attachBannerListener(BannerView bannerView, BannerView.EventListener eventListener) {
        int i = seed + 73;
        counter = i % 128;
        int i2 = i % 2;
        // The listener is set before the parity test, so the banner's listener changes on every
        // call.
        attachBannerListener2(bannerView, eventListener);
        if (i2 == 0) {
            throw new NullPointerException();
        }
        counter = (seed + 63) % 128;
    }

    /**
     * Public entry that forwards to attachStateListener, which adds the listener to the
     * interactor.
     */
    public static void attachStateListener2(AdInteractor adInteractor, StateMachine.Listener listener) {
        counter = (seed + 111) % 128;
        attachStateListener(adInteractor, listener);
        int i = seed + 71;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Public wrapper that returns the scenario's media-file scenario.
     */
    public static VastMediaFileScenario getVastMediaFileScenario(VastScenario vastScenario) {
        seed = (counter + 33) % 128;
        VastMediaFileScenario vastMediaFileScenario = readVastMediaFileScenario(vastScenario);
        seed = (counter + 117) % 128;
        return vastMediaFileScenario;
    }

    /**
     * Reads the companionClickThrough string field of a companion scenario.
     */
    private static String readCompanionClickThrough(VastCompanionScenario vastCompanionScenario) {
        int i = counter + 35;
        seed = i % 128;
        int i2 = i % 2;
        String companionClickThrough = vastCompanionScenario.companionClickThrough;
        if (i2 != 0) {
            int i3 = 63 / 0;
        }
        counter = (seed + 89) % 128;
        return companionClickThrough;
    }

    /**
     * Reads the ad-space id of a banner view. It is the BannerView overload of readAdSpaceId.
     */
    private static String readAdSpaceId(BannerView bannerView) {
        int i = seed + 81;
        counter = i % 128;
        if (i % 2 == 0) {
            bannerView.getAdSpaceId();
            throw new NullPointerException();
        }
        String adSpaceId = bannerView.getAdSpaceId();
        int i2 = seed + 39;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return adSpaceId;
    }

    /**
     * Calls setListener on the interstitial video presenter, so the given listener becomes the
     * presenter's listener.
     */
    private static void attachPresenterListener2(InterstitialVideoAdPresenter interstitialVideoAdPresenter, InterstitialAdPresenter.Listener listener) {
        counter = (seed + 9) % 128;
        interstitialVideoAdPresenter.setListener(listener);
        int i = counter + 37;
        seed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads the adId field of creative data.
     */
    private static String readAdId(VastScenarioCreativeData vastScenarioCreativeData) {
        int i = seed + 29;
        counter = i % 128;
        int i2 = i % 2;
        String adId = vastScenarioCreativeData.adId;
        if (i2 == 0) {
            int i3 = 46 / 0;
        }
        return adId;
    }

    /**
     * Reads the clickThrough beacon field of VideoClicks.
     */
    private static VastBeacon readClickThrough(VideoClicks videoClicks) {
        int i = counter + 71;
        seed = i % 128;
        int i2 = i % 2;
        VastBeacon clickThrough = videoClicks.clickThrough;
        if (i2 != 0) {
            int i3 = 52 / 0;
        }
        return clickThrough;
    }

    /**
     * Calls setEventListener on the notifications interface. The two seed writes around it are
     * both derived from counter, so the call leaves counter unchanged.
     */
    private static void attachEventListener2(EventListenerNotificationsInterface eventListenerNotificationsInterface, EventListener eventListener) {
        seed = (counter + 59) % 128;
        eventListenerNotificationsInterface.setEventListener(eventListener);
        seed = (counter + 61) % 128;
    }
}
