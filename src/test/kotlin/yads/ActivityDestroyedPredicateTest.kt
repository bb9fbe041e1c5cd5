/*
 * Checks ActivityDestroyedPredicate.instance on weak references: false while the activity lives,
 * true once it is destroyed, and true for a reference holding null.
 */
package yads

import android.app.Activity
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityDestroyedPredicateTest {
    @Test
    fun answersForALiveAndADestroyedActivity() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // The controller holds the activity strongly, so this weak reference still points to it
        // when the predicate is asked after destroy.
        val reference = WeakReference(controller.get())

        assertEquals(false, ActivityDestroyedPredicate.instance.invoke(reference))
        controller.pause().stop().destroy()
        assertEquals(true, ActivityDestroyedPredicate.instance.invoke(reference))
        assertEquals(true, ActivityDestroyedPredicate.instance.invoke(WeakReference<Activity>(null)))
    }
}
