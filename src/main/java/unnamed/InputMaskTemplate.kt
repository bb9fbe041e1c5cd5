package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

/** Template form of [InputMask]; here only its slot is used. */
class InputMaskTemplate {

    /** Template form of [InputMask.Slot]. */
    class Slot(
        @JvmField val key: Field<Expression<String>>,
        @JvmField val placeholder: Field<Expression<String>>,
        @JvmField val regex: Field<Expression<String>>
    )
}
