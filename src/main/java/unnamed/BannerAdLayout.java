package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velvovik.internal.content.banner.BannerAdView2;
import com.velvovik.internal.content.banner.BannerSettings;

/**
 * The app's banner view: it shows the banners its controller (BannerAdView2) loads through the
 * app's manager (the one built last), and refreshes them while it is on screen.
 */
public class BannerAdLayout extends FrameLayout {
    public final BannerAdView2 controller;

    public BannerAdLayout(Context context) {
        this(context, null);
    }

    public BannerAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new BannerAdView2(context, this);
        MediationManager manager = SdkConfig.manager;
        if (manager != null) ((BannerSettings) controller.content).casId = manager.getManagerId();
    }

    public void setSize(BannerSize size) {
        ((BannerSettings) controller.content).applyAdSize(size);
    }

    public void loadAd() {
        controller.loadAd(((BannerSettings) controller.content).format);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller.refreshTask.resumeRefresh(controller);
    }

    @Override
    protected void onDetachedFromWindow() {
        controller.refreshTask.cancel();
        super.onDetachedFromWindow();
    }
}
