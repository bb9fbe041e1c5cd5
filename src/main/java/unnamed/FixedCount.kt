package unnamed

import com.yandex.div.json.expressions.Expression

/** A fixed count, held under "value". */
class FixedCount(@JvmField val value: Expression<Long>)
