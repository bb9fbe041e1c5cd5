/*
 * Declares playback control, lifecycle and state queries for a media player, plus access to its
 * listener.
 */
package unnamed

interface MediaController {

    fun play()
    fun pause()

    fun getState(): MediaState

    fun getDuration(): Long

    fun isPlaying(): Boolean
    fun prepare()
    fun release()
    fun reset()

    fun getListener(): MediaListener

}
