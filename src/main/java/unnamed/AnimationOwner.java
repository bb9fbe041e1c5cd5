package unnamed;

/** Owns the target whose animating flag a StartAnimationListener sets. */
public class AnimationOwner {
    public final Target target;

    public AnimationOwner(Target target) {
        this.target = target;
    }

    /** Told whether it is being animated. */
    public interface Target {
        void setAnimating(boolean animating);
    }
}
