package unnamed

import com.yandex.div.json.expressions.Expression

/** Input mask; here only its slot is used. */
class InputMask {

    /** One mask slot: the key character, the placeholder shown for it and an optional regex. */
    class Slot(
        @JvmField val key: Expression<String>,
        @JvmField val placeholder: Expression<String>,
        @JvmField val regex: Expression<String>?
    )
}
