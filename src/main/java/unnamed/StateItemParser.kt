package unnamed

/**
 * Parser slot for [DivStateData.STATE_ITEM]. The item writes itself with the parsers of
 * [component].
 */
class StateItemParser(@JvmField val component: LazyServiceRegistry)
