/*
 * Composes a transition container that keeps an ordered list of content keys, holding the current
 * row name plus the target while a transition runs, and a map from each key to a content lambda.
 * The list, the map and the ContentTransitionScope are rebuilt when state changes. The key list is
 * reconciled with the current and target values, and the map is refilled when either key is
 * missing. A transform and an optional clip and size animation then feed one layout node measured
 * by ContentMeasurePolicy. Each key's content runs inside that node, and a ContentRestartLambda
 * with the original arguments is attached at the end.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <S> reorderableItems(
    state: StateTransition<S>,
    modifier: UiModifier,
    key: Function1<Any?, Any?>,
    spec: androidx.compose.ui.Alignment,
    items: Function1<Any?, Any?>,
    composable: ItemContent,
    composer: androidx.compose.runtime.a,
    changed: Int
) {
    val restartComposer = composer.h(-114689412)
    // Bits telling which parameters changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.I(state)) 4 else 2) or changed
    } else {
        changed
    }
    // Same scheme as state: for modifier, mask 0x30 yields 32 when the value differs and 16 when
    // not. key, spec, items and composable follow with their masks shifted three bits further
    // each, for example 0x180 giving 256 or 128.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.v(key)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.I(spec)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.v(items)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.v(composable)) 131072 else 65536)
    }
    // When this condition fails, none of the work below runs and only the else branch at the end
    // does.
    if (restartComposer.o(dirty and 1, (dirty and 0x12493) != 74898)) {
        restartComposer.K(UiLocals.layoutDirection)
        // True only when state's bit pair is 4, the "differs" value. It forces the scope, key list
        // and content map below to be recreated even if earlier values exist.
        val stateChanged = (dirty and 0xe) == 4
        var scopeValue = restartComposer.u()
        val empty = androidx.compose.runtime.a.a_2.a
        if (stateChanged || scopeValue === empty) {
            scopeValue = ContentTransitionScope(state, spec)
            restartComposer.p(scopeValue)
        }
        val draggedItem = scopeValue as ContentTransitionScope<S>

        var listValue = restartComposer.u()
        if (stateChanged || listValue === empty) {
            // A freshly created key list always starts with exactly one entry, the current row
            // name.
            val initialItems = arrayOf<Any?>(state.currentState)
            val list = SnapshotStateList<Any?>()
            listValue = list
            list.addAll(initialItems.asList())
            restartComposer.p(listValue)
        }
        val additionalStableItems = listValue as SnapshotStateList<Any?>

        var mapValue = restartComposer.u()
        if (stateChanged || mapValue === empty) {
            mapValue = KeyedContentMaps.create()
            restartComposer.p(mapValue)
        }
        val stableItems = mapValue as KeyedContentMap<Any?, Any?>

        val current = state.currentState
        val target = state.targetState
        // If the current name has dropped out of the list, the list is reset to just that name, so
        // current content is always kept.
        if (!additionalStableItems.contains(current)) {
            additionalStableItems.clear()
            additionalStableItems.add(current)
        }
        // When the transition has settled on the current value, the list is trimmed to the current
        // name alone. Clearing the map forces the content rebuild further down, and the scope
        // takes spec as its alignment.
        if (current == target) {
            if (additionalStableItems.size != 1 || additionalStableItems[0] != current) {
                additionalStableItems.clear()
                additionalStableItems.add(current)
            }
            if (stableItems.size != 1 || stableItems.containsKey(current)) {
                stableItems.clear()
            }
            draggedItem.alignment = spec
        }
        // While moving to a new target, an entry whose items() result equals the target's is
        // replaced in place, which keeps list order. Otherwise the target is appended. Example:
        // list [A], target B; if items(A) == items(B) the list becomes [B], else [A, B].
        if (current != target && !additionalStableItems.contains(target)) {
            val matchedIndex = additionalStableItems.indexOfFirst { items(it) == items(target) }
            if (matchedIndex == -1) {
                additionalStableItems.add(target)
            } else {
                additionalStableItems[matchedIndex] = target
            }
        }

        // The map is rebuilt only when it lacks the target or the current key. A rebuild clears it
        // and adds one ContentItemLambda per list entry, so its keys then match the list exactly.
        val isCurrentDragItemContentLoaded = stableItems.containsKey(target) &&
                stableItems.containsKey(current)
        if (isCurrentDragItemContentLoaded) {
            restartComposer.J(919489879)
            restartComposer.S(false)
        } else {
            restartComposer.J(916905750)
            stableItems.clear()
            val size = additionalStableItems.size
            for (index in 0 until size) {
                val item = additionalStableItems[index]
                stableItems.put(
                    item,
                    ComposableLambdas.rememberLambda(
                        885640742,
                        ContentItemLambda(state, item, key, draggedItem, additionalStableItems, composable),
                        restartComposer
                    )
                )
            }
            restartComposer.S(false)
        }

        // The key function is applied to the scope, and the result is cast to TransitionTransform.
        // This is redone when the segment or the scope changes or no stored value exists.
        val segment = state.segment
        val scopeChanged = restartComposer.I(draggedItem)
        val transformInvalid = restartComposer.I(segment) or scopeChanged
        var transformValue = restartComposer.u()
        if (transformInvalid || transformValue === empty) {
            transformValue = key(draggedItem) as TransitionTransform
            restartComposer.p(transformValue)
        }
        val transform = transformValue as TransitionTransform
        val scopeTransition = draggedItem.transition

        val placementChanged = restartComposer.I(draggedItem)
        var placementValue = restartComposer.u()
        if (placementChanged || placementValue === empty) {
            placementValue = androidx.compose.runtime.i.b(false)
            restartComposer.p(placementValue)
        }
        val overridePlacement = placementValue as MutableValueState<Any?>
        val currentDragItemKey = androidx.compose.runtime.i.c(transform.sizeTransform, restartComposer)
        // The flag turns off once the scope's transition has settled. It turns on while the
        // transition is still running and a size transform is present; otherwise it keeps its
        // previous value.
        if (scopeTransition.currentState == scopeTransition.targetState) {
            overridePlacement.value = false
        } else if (currentDragItemKey.value != null) {
            overridePlacement.value = true
        }

        val booleanValue = overridePlacement.value as Boolean
        var placementModifier: UiModifier = UiModifier.Empty.INSTANCE
        // Only while the flag is on, a deferred size animation is created over the scope's
        // transition. Bounds are clipped when the size transform is null or its clip() returns
        // true. The offset is that animation, or null when the flag is off.
        val offset = if (booleanValue) {
            restartComposer.J(249676467)
            val animation = TransitionAnimations.deferredAnimation(
                draggedItem.transition,
                VectorConverters.sizeConverter,
                null,
                restartComposer,
                0,
                2
            )
            val animationChanged = restartComposer.I(animation)
            var clipValue = restartComposer.u()
            if (animationChanged || clipValue === empty) {
                val sizeTransform = currentDragItemKey.value as SizeTransformSpec?
                if (sizeTransform == null || sizeTransform.clip) {
                    placementModifier = ModifierClipping.clipToBounds(placementModifier)
                }
                restartComposer.p(placementModifier)
                clipValue = placementModifier
            }
            placementModifier = clipValue as UiModifier
            restartComposer.S(false)
            animation
        } else {
            restartComposer.J(249942509)
            restartComposer.S(false)
            null
        }

        // Order matters: the caller's modifier comes first, then the optional clip, then the
        // SizeElement carrying the animation, size transform state and scope.
        val myModifier = modifier.then(
            placementModifier.then(ContentTransitionScope.SizeElement(offset, currentDragItemKey, draggedItem))
        )

        // Unlike the values above, the measure policy is created only when no stored value exists,
        // never because state or scope changed.
        var policyValue = restartComposer.u()
        if (policyValue === empty) {
            policyValue = ContentMeasurePolicy(draggedItem)
            restartComposer.p(policyValue)
        }
        val innerOffset = policyValue as ContentMeasurePolicy

        val compositeKeyHash = restartComposer.E()
        val localMap = restartComposer.N()
        val materializedModifier = ComposedModifiers.materialize(myModifier, restartComposer)
        val constructor = UiNodeFactory.Setters.constructor
        if (restartComposer.a_4 == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.z()
        if (restartComposer.S) {
            restartComposer.w(constructor)
        } else {
            restartComposer.n()
        }
        RuntimeSupport.setNodeValue(UiNodeFactory.Setters.measurePolicy, restartComposer, innerOffset)
        RuntimeSupport.setNodeValue(UiNodeFactory.Setters.localMap, restartComposer, localMap)
        val setCompositeKeyHash = UiNodeFactory.Setters.compositeKeyHash
        if (restartComposer.S || restartComposer.u() != compositeKeyHash) {
            NodeUpdates.applyKeyHash(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        RuntimeSupport.setNodeValue(UiNodeFactory.Setters.modifier, restartComposer, materializedModifier)

        // Children are emitted in list order, each in a group keyed by items(item), so items()
        // decides content identity. A key with no map entry emits an empty group.
        restartComposer.J(-1490874326)
        val size = additionalStableItems.size
        for (index in 0 until size) {
            val item = additionalStableItems[index]
            restartComposer.y(1908442329, items(item))
            val content = stableItems.get(item) as Function2<Any?, Any?, Any?>?
            if (content == null) {
                restartComposer.J(-967793488)
            } else {
                restartComposer.J(1908443505)
                content(restartComposer, 0)
            }
            restartComposer.S(false)
            restartComposer.S(false)
        }
        restartComposer.S(false)
        restartComposer.S(true)
    } else {
        restartComposer.B()
    }
    // The restart lambda receives the original changed flags, not the computed dirty bits.
    val recomposeScope = restartComposer.U()
    if (recomposeScope != null) {
        recomposeScope.d = ContentRestartLambda(state, modifier, key, spec, items, composable, changed)
    }
}
