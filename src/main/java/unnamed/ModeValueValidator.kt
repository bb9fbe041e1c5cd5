package unnamed

import com.yandex.div.internal.parser.ValueValidator

/**
 * A value validator whose rule is chosen by the mode it is built with, as in the merged int-mode
 * validators of this package.
 */
class ModeValueValidator<T>(@JvmField val mode: Int) : ValueValidator<T> {

    override fun isValid(value: T): Boolean = when (mode) {
        // Input mask key and placeholder: no rule for strings, so every string passes.
        1 -> true
        // Edge insets (modes 2, 3 and 4), as FlexibleValidator: zero and above.
        else -> (value as Long) >= 0
    }
}

typealias BottomValueValidator = ModeValueValidator<Long>
typealias EndValueValidator = ModeValueValidator<Long>
typealias LeftValueValidator = ModeValueValidator<Long>
typealias RightValueValidator = ModeValueValidator<Long>
typealias StartValueValidator = ModeValueValidator<Long>
typealias TopValueValidator = ModeValueValidator<Long>
typealias KeyValueValidator = ModeValueValidator<String>
typealias PlaceholderValueValidator = ModeValueValidator<String>
