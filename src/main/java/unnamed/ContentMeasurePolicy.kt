package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** AnimatedContent's measure policy: the container is as large as its largest content. */
class ContentMeasurePolicy(scope: ContentTransitionScope<*>) :
    MeasurePolicy by AnimationInternals.measurePolicy(scope.scope)
