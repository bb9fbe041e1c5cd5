package unnamed

import com.yandex.div.internal.template.Field

// Template of a TypedValue, resolved by TypedValueTemplateResolver.
sealed class TypedValueTemplate {

    class Number(@JvmField val value: NumberValueTemplate) : TypedValueTemplate()

    class Str(@JvmField val value: Field<String>) : TypedValueTemplate()
}
