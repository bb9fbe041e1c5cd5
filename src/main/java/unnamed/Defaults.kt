/*
 * Empty interface whose companion object can receive extensions called as Defaults members.
 */
package unnamed

interface Defaults {
    companion object
}
