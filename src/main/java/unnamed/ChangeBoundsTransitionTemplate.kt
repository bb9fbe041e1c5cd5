package unnamed

/** Value of [TransitionTemplate.ChangeBounds]; it has no fields of its own here. */
class ChangeBoundsTransitionTemplate
