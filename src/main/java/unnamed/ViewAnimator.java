package unnamed;

/** AndroidX's ViewPropertyAnimatorCompat, the type of ViewCompat's animators, under its shrunk name. */
public final class ViewAnimator {
    private ViewAnimator() {
    }
}
