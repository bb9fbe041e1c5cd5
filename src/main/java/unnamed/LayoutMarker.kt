/*
 * Declares a marker type that adds nothing to BaseMarker.
 */
package unnamed

interface LayoutMarker : BaseMarker
