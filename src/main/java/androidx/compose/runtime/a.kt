package androidx.compose.runtime

/**
 * Compose's Composer under the shrunk name that files in Compose's compiled form call. Each member
 * hands on to the real Composer; it does no work of its own.
 */
@OptIn(InternalComposeApi::class)
class a(@JvmField val composer: Composer) {
    /** The applier (null outside a composition that emits nodes). */
    val a_4: Applier<*>? get() = composer.applier

    /** True while new groups and nodes are inserted. */
    val S: Boolean get() = composer.inserting

    fun h(key: Int): a {
        composer.startRestartGroup(key)
        return this
    }

    fun U(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    /** The scope of the restart group being composed (null outside one). */
    fun r(): RecomposeScope? = composer.recomposeScope

    /** Records that [scope] read a value, so a change to the value invalidates it. */
    fun A(scope: RecomposeScope) = composer.recordUsed(scope)

    /** Whether a group's body must run: its arguments changed, it is forced, or nothing is skipped. */
    fun o(flags: Int, parametersChanged: Boolean): Boolean =
        parametersChanged || (flags and 1) != 0 || !composer.skipping

    fun B() = composer.skipToGroupEnd()

    fun v(value: Any?): Boolean = composer.changed(value)
    fun I(value: Any?): Boolean = composer.changedInstance(value)
    fun d(value: Int): Boolean = composer.changed(value)
    fun a(value: Boolean): Boolean = composer.changed(value)
    fun e(value: Long): Boolean = composer.changed(value)

    fun u(): Any? = composer.rememberedValue()
    fun p(value: Any?) = composer.updateRememberedValue(value)
    /** Applies [block] with [value] to the node being built. */
    fun <V, T> b(value: V, block: T.(V) -> Unit) = composer.apply(value, block)

    fun E(): Int = composer.compoundKeyHash
    fun N(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun <T> K(local: CompositionLocal<T>): T = composer.consume(local)

    fun J(key: Int) = composer.startReplaceGroup(key)
    /** A group that moves with its data key (key(...) { } in compiled form); S(false) ends it. */
    fun y(key: Int, dataKey: Any?) = composer.startMovableGroup(key, dataKey)
    fun z() = composer.startReusableNode()
    fun <T> w(factory: () -> T) = composer.createNode(factory)
    fun n() = composer.useNode()

    /** Ends a node (true) or a replace group (false). */
    fun S(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** The scope that a restart group leaves; setting d makes it rerun with a new composer. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: ((a, Int) -> Any?)? = null
            set(value) {
                field = value
                if (value != null) scope.updateScope { composer, changed -> value(a(composer), changed) }
            }
    }

    object a_2 {
        /** Composer.Empty: what rememberedValue() gives for a slot that holds nothing yet. */
        @JvmField val a: Any? = Composer.Empty
    }
}
