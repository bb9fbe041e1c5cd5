package unnamed

// The resolved form of a DivSeriesTemplate. No caller gives it any property, so it holds none.
class DivSeries {

    // Whether the items of a series stay on one line, written as its JSON string.
    enum class LayoutMode(@JvmField val value: String) {
        NO_WRAP("no_wrap");

        companion object {
            @JvmField
            val TO_STRING: (LayoutMode) -> String = { it.value }
        }
    }

    // Orientation of a series, written as its JSON string.
    enum class Orientation(@JvmField val value: String) {
        VERTICAL("vertical");

        companion object {
            @JvmField
            val TO_STRING: (Orientation) -> String = { it.value }
        }
    }

    // The resolved form of DivSeriesTemplate.SeparatorTemplate; it holds no property.
    class Separator
}
