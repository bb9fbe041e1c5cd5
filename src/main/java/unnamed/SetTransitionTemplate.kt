package unnamed

/** Value of [TransitionTemplate.Set]; it has no fields of its own here. */
class SetTransitionTemplate
