package unnamed

// A value tagged with its type in JSON ("type": "number" or "string"), as ArraySetValueData and
// DictSetValueData hold it. TypedValueParser reads and writes it.
sealed class TypedValue {

    class Number(@JvmField val value: NumberValueData) : TypedValue()

    class Str(@JvmField val value: StringValue) : TypedValue()
}
