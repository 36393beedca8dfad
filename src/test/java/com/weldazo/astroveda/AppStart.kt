package com.weldazo.astroveda

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (README): the app as Android starts it, under Robolectric, against the backend stand-in.
 * The Application comes from the manifest, then the launcher activity starts; the main looper runs until the app
 * settles, each activity the app starts is started in turn, and the activity reached is printed with its visible texts.
 * It clicks nothing. Surefire runs it only when named: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        BackendServer.shared()
        val screen = launch()
        println("Activity: ${screen.javaClass.name}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
    }

    companion object {
        fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

        /** Starts the activity and follows the activities the app starts until nothing moves for 5 s. */
        fun launch(intent: Intent = launcherIntent()): Activity = follow(start(intent).get())

        /** Follows the activities the app starts from [activity] on, until nothing moves for 5 s; returns the last. */
        fun follow(activity: Activity): Activity {
            val app = RuntimeEnvironment.getApplication()
            var current = activity
            var quiet = 0
            while (quiet < 10) {
                settle()
                val next = shadowOf(app).nextStartedActivity
                if (next?.component != null) {
                    current = start(next).get()
                    quiet = 0
                } else quiet++
            }
            return current
        }

        /**
         * Runs the main looper for half a second of app time, then, while the app's IO and HTTP threads run or post
         * work, waits and runs it, until all stay quiet for three checks in a row (at most 10 s).
         */
        fun settle() {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofMillis(500))
            val until = System.currentTimeMillis() + 10_000
            var quiet = 0
            while (quiet < 3 && System.currentTimeMillis() < until) {
                Thread.sleep(50)
                quiet++
                if (Thread.getAllStackTraces().keys.any { it.state == Thread.State.RUNNABLE && (it.name.startsWith("DefaultDispatcher") ||
                        it.name.startsWith("OkHttp")) }) quiet = 0
                else if (!looper.isIdle) { quiet = 0; looper.idleFor(Duration.ofMillis(100)) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun start(intent: Intent): ActivityController<Activity> =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

        /** Settles until [get] gives a value (at most 5 s). */
        fun <T> await(get: () -> T?): T {
            repeat(10) { get()?.let { return it }; settle() }
            return get() ?: error("Nothing came in 5 s")
        }

        /** Settles until [text] shows under [view] (at most 5 s); returns the texts shown. */
        fun awaitText(view: View, text: String): List<String> {
            repeat(10) { if (visibleTexts(view).contains(text)) return visibleTexts(view) else settle() }
            return visibleTexts(view)
        }

        /** The list row under [root] that shows [text], once it shows. */
        fun rowWithText(root: View, text: String): View {
            awaitText(root, text)
            fun find(v: View): View? = when {
                v.parent is RecyclerView && visibleTexts(v).contains(text) -> v
                v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
                else -> null
            }
            return find(root) ?: error("No row shows $text")
        }

        /** Clicks the view [id] of [activity] and lets the app settle. */
        fun click(activity: Activity, id: Int) {
            activity.findViewById<View>(id).performClick()
            settle()
        }

        /** Sets the date picker the app showed last to the date (month from 0) and presses OK. */
        fun pickDate(year: Int, month: Int, day: Int) {
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
