package unnamed

import com.yandex.div.json.expressions.Expression

// Sets the item at index of the array variable named variableName to value.
class ArraySetValueData(
    value: TypedValue,
    index: Expression<Long>,
    variableName: Expression<String>
)
