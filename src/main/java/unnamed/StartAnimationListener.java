/*
 * Animator listener that calls setAnimating(true) on the owner's target when an animation starts;
 * every other callback keeps the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StartAnimationListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;

    public StartAnimationListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationOwner owner = this.owner;
        owner.target.setAnimating(true);
    }

}
