/*
 * Shows the action mode popup at the top of the window and makes its view visible. When a
 * sub-decor is installed and laid out, the view fades in from transparent; otherwise it is shown
 * fully opaque at once. Any earlier fade is cancelled first, and the new animator is stored on the
 * delegate so a later run can cancel it. The end listener clears that reference again.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class PopupShowRunnable implements Runnable {
    public final ActionModeDelegate delegate;

    public PopupShowRunnable(ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        ActionModeDelegate delegate = this.delegate;
        // 55 = top gravity, filling horizontally
        delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0, 0);
        ViewAnimator fadeAnimation = delegate.fadeAnimation;
        if (fadeAnimation != null) {
            // Cancelling here stops an earlier fade from continuing to drive the view's alpha
            // alongside this one.
            fadeAnimation.cancel();
        }
        if (!delegate.subDecorInstalled || delegate.subDecor == null) {
            delegate.actionModeView.setAlpha(1.0f);
            delegate.actionModeView.setVisibility(View.VISIBLE);
            return;
        }
        WeakHashMap<View, ViewAnimator> weakHashMap = InsetsHelper.animators;
        if (delegate.subDecor.isLaidOut()) {
            // Starting from alpha 0 makes the fade to 1.0 visible. The view is made visible only
            // once the animation starts.
            delegate.actionModeView.setAlpha(0.0f);
            ViewAnimator animator = InsetsHelper.animate(delegate.actionModeView);
            animator.alpha(1.0f);
            delegate.fadeAnimation = animator;
            animator.setListener(new AnimationListener() {
                @Override
                public final void onStart() {
                    PopupShowRunnable.this.delegate.actionModeView.setVisibility(0);
                }

                @Override
                public final void onEnd() {
                    ActionModeDelegate delegate = PopupShowRunnable.this.delegate;
                    delegate.actionModeView.setAlpha(1.0f);
                    // The listener is detached and the reference dropped, so a later run does not
                    // cancel an animator that has already finished.
                    delegate.fadeAnimation.setListener(null);
                    delegate.fadeAnimation = null;
                }
            });
            return;
        }
        // When the sub-decor is installed but not yet laid out, the fade is skipped and the view
        // is shown at once.
        delegate.actionModeView.setAlpha(1.0f);
        delegate.actionModeView.setVisibility(0);
    }
}
