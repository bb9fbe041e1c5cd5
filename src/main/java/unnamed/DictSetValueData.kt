package unnamed

import com.yandex.div.json.expressions.Expression

// Sets key of the dict variable named variableName to value; value is optional in JSON.
class DictSetValueData(
    @JvmField val value: TypedValue?,
    @JvmField val key: Expression<String>,
    @JvmField val variableName: Expression<String>
)
