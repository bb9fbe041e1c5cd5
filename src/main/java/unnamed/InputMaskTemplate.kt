package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Template form of [InputMask]; here only its slot is used. */
class InputMaskTemplate {

    /** Template form of [InputMask.Slot]. */
    class Slot(
        @JvmField val key: Field<Expression<String>>,
        @JvmField val placeholder: Field<Expression<String>>,
        @JvmField val regex: Field<Expression<String>>
    ) : JSONSerializable, JsonTemplate<InputMask.Slot> {

        override fun writeToJSON(): JSONObject =
            TextInputTemplates.TextInputTemplateParser().serialize(builtInParsingContext, this)
    }
}
