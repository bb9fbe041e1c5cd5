package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

object DirectionsTemplates {

    // Template of five optional string expressions, one for each direction; DirectionsTemplateResolver
    // resolves it into DirectionsValues.Directions.
    class Template(
        @JvmField val down: Field<Expression<String>>,
        @JvmField val forward: Field<Expression<String>>,
        @JvmField val left: Field<Expression<String>>,
        @JvmField val right: Field<Expression<String>>,
        @JvmField val up: Field<Expression<String>>
    )
}
