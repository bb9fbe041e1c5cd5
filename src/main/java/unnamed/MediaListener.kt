package unnamed

/** The listener a MediaController hands out. */
interface MediaListener
