/*
 * Runs library-facing helpers from this package against real library objects under Robolectric:
 * WorkManager's database, Kotlin flows, Gson and Material views. A WorkDatabase is created for
 * each test instance on the app context with a single-thread executor, and it is closed after
 * every test, though only the work test uses it. The work test inserts specs, names and tags
 * first, because the progress, query, update and cleanup helpers all look rows up by those spec
 * ids. The Material tests build a real activity and button, then drive tint, clickability and
 * accessibility hints through the helpers.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentHostCallback
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkTag
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The other library fragments of unnamed/, each on a real instance of its library. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /**
     * The requests need a Worker class to name, but none of these tests runs it.
     */
    class NoWork(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    private val database = WorkDatabase.create(RuntimeEnvironment.getApplication(), Executors.newSingleThreadExecutor(), SystemClock(), true)

    @After
    fun close() = database.close()

    @Test
    fun workSpecAndProgressPiecesRunOnWorkManagersDatabase() {
        // Only the WorkSpec is kept; the request itself is never enqueued.
        val once = OneTimeWorkRequest.Builder(NoWork::class.java).build().workSpec
        val periodic = PeriodicWorkRequest.Builder(NoWork::class.java, 15, TimeUnit.MINUTES).build().workSpec
        // Both specs are inserted first, since the name, tag and progress rows refer to a spec id.
        database.workSpecDao().insertWorkSpec(once)
        database.workSpecDao().insertWorkSpec(periodic)
        database.workNameDao().insert(WorkName("daily", once.id))
        database.workTagDao().insert(WorkTag("sync", once.id))

        // Writes go through the helper, while reads go through WorkManager's own DAO to confirm
        // what the helper stored.
        val progress = WorkProgressDao(database)
        progress.insert(WorkProgress(once.id, Data.Builder().putInt("done", 3).build()))
        assertEquals(3, database.workProgressDao().getProgressForWorkSpecId(once.id)!!.getInt("done", 0))
        progress.delete(once.id)
        assertEquals(null, database.workProgressDao().getProgressForWorkSpecId(once.id))

        // The read passes true, false and the update below passes false, true to performBlocking;
        // the name query for once.id yields only the daily name inserted above.
        assertEquals(listOf("daily"), DatabaseUtils.performBlocking(database, true, false, WorkNameQuery(once.id)::invoke))
        DatabaseUtils.performBlocking(database, false, true, WorkSpecPeriodUpdater(periodic.id)::invoke)
        // Read back after the update, the periodic spec's periodCount is 1.
        assertEquals(1, database.workSpecDao().getWorkSpec(periodic.id)!!.periodCount)

        val tags = ArrayList<String>()
        // runInTransaction returns the task's result, cast to a nullable WorkSpec; the cleanup
        // task returns the once spec and collects its tags into the list.
        val spec = database.runInTransaction(WorkSpecCleanupTask(WorkDatabaseHolder(database), tags, once.id)) as androidx.work.impl.model.WorkSpec?
        assertEquals(once.id, spec!!.id)
        assertEquals(listOf("sync"), tags)

        // A mapped flow runs its query once for each upstream value.
        val names = runBlocking { MappedFlow(flowOf(1, 2), database, WorkNameQuery(once.id)::invoke).toList() }
        // Two upstream values produce two copies of the same name list.
        assertEquals(listOf(listOf("daily"), listOf("daily")), names)
    }

    @Test
    fun flowCollectorsOnASmallFlow() = runBlocking {
        // The same exception object must reach both the caller and the sink, hence assertSame
        // rather than equality.
        val failure = IllegalStateException("downstream")
        val sink = Initial<Throwable>()
        // The downstream collector throws on the first value, and runCatching captures the
        // exception the collect rethrows.
        val thrown = runCatching { flowOf(1).collect(CatchingFlowCollector(FlowCollector { throw failure }, sink)) }
        assertSame(failure, thrown.exceptionOrNull())
        assertSame(failure, sink.value)

        val upstream = IllegalArgumentException("upstream")
        // collectSafely returns the upstream's exception after the single emit instead of throwing
        // it.
        assertSame(upstream, flow { emit(1); throw upstream }.collectSafely(FlowCollector { }))

        val out = ArrayList<Int>()
        // The block emits v * 10 and continues only while v < 2: 1 emits 10 and continues, 2 emits
        // 20 and stops, so 3 and 4 are never reached.
        flowOf(1, 2, 3, 4).transformWhileContinuation<Int, Int>({ v -> emit(v * 10); v < 2 }, FlowCollector { out += it })
        assertEquals(listOf(10, 20), out)
    }

    @Test
    fun localDateTimeAdapterReadsAndWritesThroughGson() {
        // Each adapter writes a value with toString and reads it back with the given parse
        // function, so dates and times travel as ISO strings.
        fun <T> iso(parse: (String) -> T) = object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) { out.value(value.toString()) }
            override fun read(reader: JsonReader): T = parse(reader.nextString())
        }
        val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java,
            LocalDateTimeAdapter(iso(LocalDate::parse), iso(LocalTime::parse))).create()
        val date = LocalDateTime.of(2026, 12, 18, 23, 45, 10)
        val json = gson.toJson(date)
        assertEquals("""{"date":"2026-12-18","time":"23:45:10"}""", json)
        assertEquals(date, gson.fromJson(json, LocalDateTime::class.java))
        // Without the time key, reading fails.
        assertTrue(runCatching { gson.fromJson("""{"date":"2026-12-18"}""", LocalDateTime::class.java) }.isFailure)
    }

    @Test
    fun materialHelpersReadTheirThemeAndScaleTypes() {
        // Material's text field needs Material's own resources, which this build doesn't link; the helpers
        // that read a theme and map settings run on the app's own context.
        val context = RuntimeEnvironment.getApplication()
        // On the app's own theme the elevation overlay is off with color 0, and its density is
        // taken from the display metrics.
        val overlay = ElevationOverlayConfig(context)
        assertEquals(false, overlay.elevationOverlayEnabled)
        assertEquals(0, overlay.overlayColor)
        assertEquals(context.resources.displayMetrics.density, overlay.density)
        // toScaleType maps integer codes to ImageView scale types; three codes are checked here.
        assertEquals(android.widget.ImageView.ScaleType.CENTER_INSIDE, TextInputIconHelper.toScaleType(6))
        assertEquals(android.widget.ImageView.ScaleType.CENTER, TextInputIconHelper.toScaleType(4))
        assertEquals(android.widget.ImageView.ScaleType.FIT_XY, TextInputIconHelper.toScaleType(0))
    }

    /** A drawable that keeps the tint it is given. */
    private class TintedIcon : android.graphics.drawable.ColorDrawable(Color.WHITE) {
        /**
         * Records the tint that the helper applies so the test can inspect it.
         */
        var tint: ColorStateList? = null
        var mode: PorterDuff.Mode? = null
        override fun setTintList(tint: ColorStateList?) { this.tint = tint }
        override fun setTintMode(mode: PorterDuff.Mode?) { this.mode = mode }
    }

    @Test
    fun materialIconHelpersOnARealCheckableImageButton() {
        // A real activity gives the button a themed context.
        val activity = Robolectric.buildActivity(org.garvoto.mapmkpe.MainActivity::class.java).setup().get()
        val button = CheckableImageButton(activity)
        val icon = TintedIcon()
        button.setImageDrawable(icon)

        // A click listener is set first so that setIconClickable sees a clickable button; once it
        // is removed, the same call turns click and focus off and hides the button from
        // accessibility.
        button.setOnClickListener {}
        TextInputIconHelper.setIconClickable(button, null)
        assertTrue(button.isClickable && button.isFocusable && !button.isLongClickable)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, button.importantForAccessibility)
        button.setOnClickListener(null)
        TextInputIconHelper.setIconClickable(button, null)
        assertTrue(!button.isClickable && !button.isFocusable)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, button.importantForAccessibility)

        // A tint list without states is set as it is, and needs no text field's states (none is given).
        val red = ColorStateList.valueOf(Color.RED)
        // applyIconTint is invoked by reflection as a static method with a null text field, and
        // assertSame then shows the exact list object reached the drawable.
        TextInputIconHelper::class.java.getMethod("applyIconTint", TextInputLayout::class.java, CheckableImageButton::class.java,
            ColorStateList::class.java, PorterDuff.Mode::class.java).invoke(null, null, button, red, PorterDuff.Mode.SRC_IN)
        assertSame(red, icon.tint)
        assertEquals(PorterDuff.Mode.SRC_IN, icon.mode)

        // The button's own delegate (through androidx.core's view tags) tells its checkable state; the
        // calendar's toggle delegate adds the hint of the mode it switches to.
        button.isCheckable = true
        button.isChecked = true
        // The node reflects the checkable and checked state set just above.
        val node = button.createAccessibilityNodeInfo()
        assertTrue(node.isCheckable && node.isChecked)
        val calendar = com.google.android.material.datepicker.b()
        // A bare fragment host is attached and created so the fragment can be added with
        // commitNow, which runs the transaction immediately.
        val host = FragmentController.createController(object : FragmentHostCallback<Activity>(activity, Handler(Looper.getMainLooper()), 0) {
            override fun onGetHost() = activity
        })
        host.attachHost(null)
        host.dispatchCreate()
        host.supportFragmentManager.beginTransaction().add(calendar, "calendar").commitNow()
        calendar.o = View(activity)
        // The replacement delegate takes its hint from the fragment, so each
        // createAccessibilityNodeInfo below reads the hint afresh.
        ViewCompat.setAccessibilityDelegate(button, ToggleAccessibilityDelegate(calendar))
        assertEquals("Tap to switch to selecting a year", button.createAccessibilityNodeInfo().hintText)
        calendar.o.visibility = View.GONE
        assertEquals("Tap to switch to selecting a day", button.createAccessibilityNodeInfo().hintText)
    }
}
