/*
 * Marker interface that adds no members to BaseListener.
 */
package unnamed

interface ExtendedListener : BaseListener
