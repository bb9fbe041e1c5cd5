/*
 * Orders keyed items by the score a KeyScorer gives their keys, highest score first.
 */
package unnamed

import java.util.Comparator

public class KeyScoreComparator<T>(
    @JvmField public val scorer: KeyScorer
) : Comparator<KeyedItem<T>> {

    override fun compare(o1: KeyedItem<T>, o2: KeyedItem<T>): Int {
        // o2 and o1 are swapped, so an item scoring 5 sorts before one scoring 2.
        val k1 = o2.key
        val k2 = o1.key
        val i = scorer
        val v1 = i.score(k1)
        val v2 = i.score(k2)
        return v1.compareTo(v2)
    }
}
