/*
 * Exercises the composables and data structures under unnamed/. One test composes them on a route
 * added to the app's host and watches the shown texts follow state changes. The other gives a
 * persistent hash map builder, a linked set iterator, a frame stack and a packed velocity
 * hand-made input and checks their results.
 */
package org.garvoto.mapmkpe

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComposableLambdas
import unnamed.ContentComposable
import unnamed.ElementLinks
import unnamed.Frame
import unnamed.FrameStack
import unnamed.PersistentHashMapBuilder
import unnamed.PersistentSetIterator
import unnamed.ThemedContent
import unnamed.Velocity
import unnamed.reorderableItems

/** The Compose fragments of unnamed/: their composables inside the app's composition, and their data structures. */
@RunWith(RobolectricTestRunner::class)
class ComposePartsTest {

    @Test
    fun composablePiecesShowInsideTheAppsComposition() {
        val activity = AppHost.launch().get()
        val target = mutableStateOf("A")
        val visible = mutableStateOf(true)
        val count = mutableStateOf(1)
        val seen = ArrayList<Int>()
        // The route's content reads all three states, so changing any of them recomposes it.
        activity.host.navigate("parts") { _, _ ->
            Column {
                val composer = androidx.compose.runtime.a(currentComposer)
                reorderableItems(updateTransition(target.value, null), Modifier,
                    { _: Any? -> fadeIn() togetherWith fadeOut() }, Alignment.TopStart, { it: Any? -> it },
                    { item -> Text("item $item") }, composer, 0)
                @Suppress("UNCHECKED_CAST")
                ThemedContent(updateTransition(visible.value, null) as Transition<Any?>, { it == true }, Modifier,
                    fadeIn(), fadeOut(), { a, b -> a == EnterExitState.PostExit && b == EnterExitState.PostExit },
                    { Text("themed") }, 0).invoke(currentComposer, 0)
                // A compiled-form content lambda: it reads the count, and runs again when the count changes.
                ComposableLambdas.rememberLambda(1, { _: androidx.compose.runtime.a, _: Int -> seen += count.value }, composer)
                    .invoke(composer, 0)
                ContentComposable(Modifier, rememberLazyListState(), PaddingValues(2.dp), ScrollableDefaults.flingBehavior(),
                    true, null, Alignment.Start, Arrangement.Top, { scope -> scope.items(2) { Text("row $it") } }, 0, 0)
                    .invoke(currentComposer, 0)
            }
        }
        AppHost.runUntil { "item A" in ComposeDriver.texts(activity) }
        // Texts come in composition order down the column, and the lambda has run once, with count
        // 1.
        assertEquals(listOf("item A", "themed", "row 0", "row 1"), ComposeDriver.texts(activity))
        assertEquals(1, seen.last())

        // All three states change together; the test then waits until item B shows and the lambda
        // has run again with 2.
        target.value = "B"
        visible.value = false
        count.value = 2
        AppHost.runUntil { "item B" in ComposeDriver.texts(activity) && seen.last() == 2 }
        // By the time B shows, A is no longer among the texts.
        assertFalse("item A" in ComposeDriver.texts(activity))
        // The themed content leaves only after its fade-out, which moves on with runUntil's 10 ms
        // clock steps, so the test waits for it separately.
        AppHost.runUntil { "themed" !in ComposeDriver.texts(activity) }
    }

    @Test
    fun dataStructuresOnMadeInput() {
        val map = PersistentHashMapBuilder<Any?, Any?>()
        // clear runs on a new, empty builder, and the puts after it must still work.
        map.clear()
        // put returns the previous value: null for a new key, then 1 when the value of "a" is
        // replaced.
        assertEquals(null, map.put("a", 1))
        assertEquals(1, map.put("a", 2))
        // Two keys with one hash code stay apart.
        map.put("Aa", "x")
        map.put("BB", "y")
        // Size 3 counts a, Aa and BB; removing BB returns its value and leaves Aa.
        assertEquals(3, map.size)
        assertEquals("x", map["Aa"])
        assertEquals("y", map.remove("BB"))
        assertFalse(map.containsKey("BB"))

        val end = Any()
        // Iteration starts at "a" and follows each element's link to the next one; end is no key
        // of the map, so it stops after "b".
        val iterator = PersistentSetIterator("a", linkedMapOf("a" to ElementLinks("b"), "b" to ElementLinks(end)))
        assertEquals(listOf("a", "b"), iterator.asSequence().toList())

        val ran = ArrayList<Any?>()
        val frames = FrameStack()
        // The frame's run reads its first int argument and its first object argument from the
        // cursor.
        frames.pushFrame(object : Frame(1, 1) {
            override fun run(cursor: FrameStack.FrameCursor, applier: androidx.compose.runtime.Applier<*>, slots: unnamed.SlotEditor,
                             rememberTracker: unnamed.RememberTracker, errorContext: unnamed.ErrorContext?) {
                ran += cursor.getIntArg(0)
                ran += cursor.getObjectArg<Any?>(0)
            }
        })
        // Writes the pushed frame's int argument at the top of the int stack and its object
        // argument at index 0, both before the frames run.
        frames.intValues[frames.intTop - 1] = 42
        FrameStack.FrameWriter.putObject(frames, 0, "arg")
        val applier = object : androidx.compose.runtime.AbstractApplier<Any?>(null) {
            override fun insertTopDown(index: Int, instance: Any?) {}
            override fun insertBottomUp(index: Int, instance: Any?) {}
            override fun remove(index: Int, count: Int) {}
            override fun move(from: Int, to: Int, count: Int) {}
            override fun onClear() {}
        }
        frames.runFrames(applier, object : unnamed.SlotEditor {}, object : unnamed.RememberTracker {}, null)
        assertEquals(listOf<Any?>(42, "arg"), ran)
        // runFrames gives the frame 42 and "arg", then leaves the stack empty.
        assertTrue(frames.isEmpty())

        // Each Velocity packs the raw float bits of x in the high 32 bits and of y in the low 32
        // bits: (3, 4) minus (1, 1) gives (2, 3).
        val velocity = Velocity((3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong()) -
            Velocity((1f.toRawBits().toLong() shl 32) or 1f.toRawBits().toLong())
        assertEquals(2f, velocity.x)
        assertEquals(3f, velocity.y)
    }
}
