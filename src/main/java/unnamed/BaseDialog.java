package unnamed;

import android.content.Context;

/**
 * The dialog base the SDK's full-screen native ads extend, under its shrunk name: the platform's
 * Dialog, with the window-feature call under the name the files use.
 */
public class BaseDialog extends android.app.Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
