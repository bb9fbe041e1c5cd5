/*
 * Contract for a change that is checked against a ChangeGroup, then applied or cancelled.
 */
package unnamed

interface ApplyCancelable {

    fun canApply(changeGroup: ChangeGroup): Boolean
    fun apply()
    fun isPending(): Boolean
    fun cancel()

}
