package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Core's ViewPropertyAnimatorListenerAdapter under its shrunk name: the start and end of a view's
 * animation, without the view. Each does nothing unless overridden.
 */
public abstract class AnimationListener implements ViewPropertyAnimatorListener {

    public void onStart() {
    }

    public void onEnd() {
    }

    @Override
    public final void onAnimationStart(View view) {
        onStart();
    }

    @Override
    public final void onAnimationEnd(View view) {
        onEnd();
    }

    @Override
    public final void onAnimationCancel(View view) {
    }
}
