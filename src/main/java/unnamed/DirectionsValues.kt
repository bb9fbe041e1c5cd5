package unnamed

import com.yandex.div.json.expressions.Expression

object DirectionsValues {

    // Five optional string expressions, one for each direction.
    class Directions(
        down: Expression<String>?,
        forward: Expression<String>?,
        left: Expression<String>?,
        right: Expression<String>?,
        up: Expression<String>?
    )
}
