/*
 * Models a player command that pairs a playback mode with a text value, both held as expressions.
 * PlaybackMode maps enum constants to and from their wire strings through the TO_STRING and
 * FROM_STRING function objects. hash() computes a content hash once and caches it. writeToJSON()
 * makes sure the shared entity parser is initialized, then hands serialization to it with the
 * built-in parsing context.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PlayerAction(
    @JvmField val mode: Expression<PlaybackMode>,
    @JvmField val text: Expression<String>
) : JSONSerializable, Hashable {
    enum class PlaybackMode(@JvmField val value: String) {
        START("start"),
        PAUSE("pause");
        /**
         * Matching is exact and case-sensitive, so any string other than "start" or "pause" yields
         * null rather than throwing.
         */
        object PlaybackModeParser: Function1<String, PlaybackMode?>{
            override fun invoke(p1: String): PlaybackMode? {
                val str = p1
                return when{
                    str=="start" -> PlaybackMode.START
                    str=="pause" -> PlaybackMode.PAUSE
                    else -> null
                }
            }
        }
        object PlaybackModeName: Function1<PlaybackMode, String>{
            override fun invoke(p1: PlaybackMode): String {
                return p1.value
            }
        }
        companion object{
            @JvmField
            val TO_STRING = PlaybackModeName
            @JvmField
            val FROM_STRING = PlaybackModeParser
        }
    }

    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        // The first call stores the sum in cachedHash, and later calls return that value without
        // recomputing it.
        return cachedHash ?: run {
            val hash = PlayerAction::class.hashCode() + mode.hashCode() + text.hashCode()
            cachedHash = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        // Initializes the shared entity parser before serializing
        builtInParserComponent.playerActionEntityParser.value
        val context = builtInParsingContext
        return PlayerActionJsonParser.EntityParser.serialize(context, this)
    }
}
