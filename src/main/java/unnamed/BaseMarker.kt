package unnamed

/** The marker type LayoutMarker extends. */
interface BaseMarker
