package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * AppCompat's AppCompatDelegateImpl as its action-mode popup reads it: the popup and the view it
 * shows, the running fade (null when none) and the sub-decor with whether it is installed.
 */
public final class ActionModeDelegate {
    public PopupWindow actionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnimation;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;
}
