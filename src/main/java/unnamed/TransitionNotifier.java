package unnamed;

import androidx.transition.Transition;

/**
 * Tells a transition's listener of one event (androidx.transition's notification of a transition
 * event, which it keeps package-private); ValidatorHelper's tells of a cancel.
 */
public interface TransitionNotifier {
    void notifyListener(Transition.TransitionListener listener, Transition transition, boolean isReverse);
}
