package unnamed;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** AndroidX's ViewPropertyAnimatorCompat, the type of ViewCompat's animators, under its shrunk name. */
public final class ViewAnimator {
    private final ViewPropertyAnimatorCompat animator;

    ViewAnimator(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    /** A null listener removes the current one. */
    public ViewAnimator setListener(AnimationListener listener) {
        animator.setListener(listener);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }
}
