/*
 * Three change kinds, each carrying a string value, plus function objects that convert to and from
 * that value.
 */
package unnamed

enum class ChangeType(val value: String) {
  DATA_CHANGE("data_change"),
  STATE_CHANGE("state_change"),
  VISIBILITY_CHANGE("visibility_change");

  companion object {
    @JvmField
    val valueFunction: (ChangeType) -> String = { it.value }
    /**
     * Parsing is exact and case-sensitive: "state_change" gives STATE_CHANGE, and any other string
     * gives null.
     */
    @JvmField
    val parseFunction: (String) -> ChangeType? = { str ->
      when {
        str == DATA_CHANGE.value -> DATA_CHANGE
        str == STATE_CHANGE.value -> STATE_CHANGE
        str == VISIBILITY_CHANGE.value -> VISIBILITY_CHANGE
        else -> null
      }
    }
  }

}
