/*
 * Wraps a composable block of varying arity behind Function2 to Function9, so callers pass
 * positional arguments followed by a composer and changed bits. Each invoke overload casts the
 * composer and changed and then calls the matching invokeWithN. That method opens a group with
 * key, records the current scope, adds its own dirty bits to changed and calls block. Afterwards,
 * any scope returned by U() gets a restart object holding the same arguments and the original
 * changed. When tracked is set, lastScope and scopes keep the recorded scopes.
 */
package unnamed

import java.util.ArrayList

class ComposableLambdaImpl(
    val key: Int,
    var block: Any?,
    val tracked: Boolean,
) :  Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * The most recent scope kept by recordScope; it is overwritten whenever canReplace accepts a
     * new scope against it.
     */
    var lastScope: RecomposeHandle? = null
    /**
     * Created lazily for scopes that lastScope cannot take; entries are overwritten in place when
     * canReplace matches, otherwise appended.
     */
    var scopes: ArrayList<RecomposeHandle>? = null

    @Suppress("RedundantNullableReturnType")
    fun invokeWith1(changed: Int, composer: androidx.compose.runtime.a): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        // Slot index 0 means no positional arguments; I(this) chooses bitsForSlot(2, 0) over
        // bitsForSlot(1, 0), and the result is ORed with the caller's changed.
        val dirty = changed or if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 0) else ComposableHelpers.bitsForSlot(1, 0)
        // block is cast on every call, so a block of the wrong arity fails here with
        // ClassCastException.
        val result = (block as Function2<androidx.compose.runtime.a, Int, Any?>).invoke(restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            // For the zero-argument case the restart is a ComposableLambdaReference to invoke,
            // which calls invokeWith1 again on this instance.
            endRestartGroup.d = ComposableLambdaReference(2, this, ComposableLambdaImpl::class.java, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8)
        }
        return result
    }

    @Suppress("RedundantNullableReturnType")
    fun invokeWith2(changed: Int, composer: androidx.compose.runtime.a, arg1: Any?): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        // The slot index grows with the argument count: 1 here, 2 in invokeWith3, up to 7 in
        // invokeWith7.
        val dirty = (if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 1) else ComposableHelpers.bitsForSlot(1, 1)) or changed
        val result = (block as Function3<Any?, androidx.compose.runtime.a, Int, Any?>).invoke(arg1, restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            // The restart stores arg1 and the original changed rather than dirty, so a rerun
            // computes dirty again.
            endRestartGroup.d = ComposableLambdaRestart1(this, arg1, changed)
        }
        return result
    }

    @Suppress("RedundantNullableReturnType")
    fun invokeWith3(arg1: Any?, arg2: Any?, composer: androidx.compose.runtime.a, changed: Int): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        val dirty = (if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 2) else ComposableHelpers.bitsForSlot(1, 2)) or changed
        val result = (block as Function4<Any?, Any?, androidx.compose.runtime.a, Int, Any?>).invoke(arg1, arg2, restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableLambdaRestart2(this, arg1, arg2, changed)
        }
        return result
    }

    @Suppress("RedundantNullableReturnType")
    fun invokeWith4(arg1: Any?, arg2: Any?, arg3: Any?, composer: androidx.compose.runtime.a, changed: Int): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        val dirty = (if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 3) else ComposableHelpers.bitsForSlot(1, 3)) or changed
        val result = (block as Function5<Any?, Any?, Any?, androidx.compose.runtime.a, Int, Any?>).invoke(arg1, arg2, arg3, restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableLambdaRestart3(this, arg1, arg2, arg3, changed)
        }
        return result
    }

    @Suppress("RedundantNullableReturnType")
    fun invokeWith5(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, composer: androidx.compose.runtime.a, changed: Int): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        val dirty = (if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 4) else ComposableHelpers.bitsForSlot(1, 4)) or changed
        val result = (block as Function6<Any?, Any?, Any?, Any?, androidx.compose.runtime.a, Int, Any?>).invoke(arg1, arg2, arg3, arg4, restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableLambdaRestart4(this, arg1, arg2, arg3, arg4, changed)
        }
        return result
    }

    @Suppress("RedundantNullableReturnType")
    fun invokeWith7(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?, composer: androidx.compose.runtime.a, changed: Int): Any? {
        val restartComposer = composer.h(key)
        recordScope(restartComposer)
        val dirty = changed or if (restartComposer.I(this)) ComposableHelpers.bitsForSlot(2, 7) else ComposableHelpers.bitsForSlot(1, 7)
        val result = (block as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, androidx.compose.runtime.a, Int, Any?>).invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, restartComposer, dirty)
        val endRestartGroup = restartComposer.U()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableLambdaRestart7(this, arg1, arg2, arg3, arg4, arg5, arg6, arg7, changed)
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Here the composer is p1 and changed is p2; the boxed changed may be any Number.
        return invokeWith1((p2 as Number).toInt(), p1 as androidx.compose.runtime.a)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // With one argument, the argument is p1, the composer p2 and changed p3; the later
        // overloads keep this shape, with composer and changed last.
        return invokeWith2((p3 as Number).toInt(), p2 as androidx.compose.runtime.a, p1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return invokeWith3(p1, p2, p3 as androidx.compose.runtime.a, (p4 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return invokeWith4(p1, p2, p3, p4 as androidx.compose.runtime.a, (p5 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        return invokeWith5(p1, p2, p3, p4, p5 as androidx.compose.runtime.a, (p6 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?): Any? {
        return invokeWith7(p1, p2, p3, p4, p5, p6, p7, p8 as androidx.compose.runtime.a, (p9 as Number).toInt())
    }

    /**
     * Does nothing unless tracked is set and r() yields a scope; A(scope) is always called before
     * the scope is stored.
     */
    fun recordScope(composer: androidx.compose.runtime.a) {
        if (tracked) {
            val scope = composer.r()
            if (scope != null) {
                composer.A(scope)
                // If canReplace accepts the new scope against lastScope, the list is never
                // touched; otherwise the list is created with the scope or searched.
                if (ComposableHelpers.canReplace(lastScope, scope)) {
                    lastScope = scope
                    return
                }

                val scopes = this.scopes
                if (scopes == null) {
                    val arraylist = ArrayList<RecomposeHandle>()
                    this.scopes = arraylist
                    arraylist.add(scope)
                    return
                }

                var i = 0
                val size = scopes.size
                while (i < size) {
                    // The first entry that canReplace accepts is overwritten and the search stops;
                    // if none matches, the scope is appended, so the list grows only by unmatched
                    // scopes.
                    if (ComposableHelpers.canReplace(scopes[i], scope)) {
                        scopes.set(i, scope)
                        return
                    }

                    i++
                }

                scopes.add(scope)
            }
        }
    }
}
