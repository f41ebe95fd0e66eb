package etalon.sports.ru.team

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the screen of [intent] in MainActivity and lets it load until [done] holds for its texts. */
fun open(intent: Intent, done: (List<String>) -> Boolean = { it.isNotEmpty() }): Activity {
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitFor { done(texts(activity)) }
    return activity
}

fun texts(activity: Activity): List<String> = texts(activity.findViewById<View>(etalon.sports.ru.R.id.container))

fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Taps [view] as a finger does: a down and an up at its middle, dispatched to it. */
fun tap(view: View) {
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
