package unnamed

import com.yandex.div.json.expressions.Expression

// Sets the item at index of the array variable named variableName to value.
class ArraySetValueData(
    val value: TypedValue,
    val index: Expression<Long>,
    val variableName: Expression<String>
)
