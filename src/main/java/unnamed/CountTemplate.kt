/*
 * The template variants that CountTemplateResolver turns into the matching Count variant.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/** Template form of [Count]. */
sealed class CountTemplate : JsonTemplate<Count> {

    /**
     * Holds the unresolved count expression, which the resolver reads from the "value" key.
     */
    class Fixed(@JvmField val value: Field<Expression<Long>>) : CountTemplate()

    class Infinity : CountTemplate()
}
