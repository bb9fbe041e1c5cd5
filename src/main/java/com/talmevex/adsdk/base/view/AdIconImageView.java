package com.talmevex.adsdk.base.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.nativead.NativeAdClickHandler;
import com.talmevex.adsdk.base.common.task.TaskExecutor;
import com.talmevex.adsdk.base.config.TimeoutConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * ImageView for the SDK's small ad icons (such as the ad-info icon). It can be tagged as an
 * internal ad component and can load its image from a URI in the background.
 */
public class AdIconImageView extends ImageView {

    private static final String INTERNAL_COMPONENT_TAG = "internal_ad_component_view";

    /** The URI of the latest load request; older loads that finish later are dropped. */
    @Nullable
    private volatile String pendingUri;

    public AdIconImageView(Context context) {
        super(context);
    }

    /** As a layout inflates it. */
    public AdIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks (true) or unmarks (false) this view as an internal ad component for click handling. */
    public void setIconTag(boolean isIcon) {
        setTag(NativeAdClickHandler.TOUCH_TAG_KEY, isIcon ? INTERNAL_COMPONENT_TAG : null);
    }

    /**
     * Loads the image at uri (http, https, content, file or android.resource) on a background
     * thread and shows it on the main thread. Empty input, unsupported schemes and load failures
     * leave the current image in place.
     */
    public void setImageUri(@Nullable final String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        pendingUri = uri;
        TaskExecutor.execute(0, new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(uri);
                if (bitmap == null) {
                    return;
                }
                TaskExecutor.post(3, new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(pendingUri)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Decodes the bitmap behind uri; null on any failure. Runs on a background thread. */
    @Nullable
    private Bitmap loadBitmap(String uri) {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null) {
            return null;
        }
        scheme = scheme.toLowerCase(Locale.US);
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return loadFromNetwork(uri);
            }
            if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                    || ContentResolver.SCHEME_FILE.equals(scheme)
                    || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                InputStream in = getContext().getContentResolver().openInputStream(parsed);
                if (in == null) {
                    return null;
                }
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            return null;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    @Nullable
    private static Bitmap loadFromNetwork(String uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        try {
            int timeout = (int) Math.max(0L, Math.min(Integer.MAX_VALUE,
                    TimeoutConfig.TimeoutConfigHolder.getInstance().netTimeout));
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
