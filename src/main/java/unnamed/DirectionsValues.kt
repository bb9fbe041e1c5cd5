package unnamed

import com.yandex.div.json.expressions.Expression

object DirectionsValues {

    // Five optional string expressions, one for each direction.
    class Directions(
        val down: Expression<String>?,
        val forward: Expression<String>?,
        val left: Expression<String>?,
        val right: Expression<String>?,
        val up: Expression<String>?
    )
}
