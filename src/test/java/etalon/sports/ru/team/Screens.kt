package etalon.sports.ru.team

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.MainActivity
import etalon.sports.ru.auth.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the screen of [intent] in MainActivity and lets it load until [done] holds for its texts. */
fun open(intent: Intent, done: (List<String>) -> Boolean = { it.isNotEmpty() }): Activity {
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitFor { done(texts(activity)) }
    return activity
}

fun texts(activity: Activity): List<String> = texts(activity.findViewById<View>(etalon.sports.ru.R.id.container))

fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/**
 * A finger on [view]: down at its centre (or at [x], [y] within it), [dy] px of moves (a drag, held still 300 ms before it
 * lifts: no fling), up; then a frame runs. The window gets the events at the view's place, so a view that lies outside the
 * window gets none.
 */
fun touch(view: View, dy: Int = 0, dx: Int = 0, x: Float = view.width / 2f, y: Float = view.height / 2f) {
    val target = view.rootView
    val at = IntArray(2).also(view::getLocationInWindow)
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 100L, action, at[0] + x + dx * minOf(step, 10) / 10f, at[1] + y + dy * minOf(step, 10) / 10f, 0)
        .also { target.dispatchTouchEvent(it) }.recycle()
    send(MotionEvent.ACTION_DOWN, 0)
    if (dy != 0 || dx != 0) (1..12).forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, if (dy != 0 || dx != 0) 13 else 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** [view]'s top in its scrolling page (the outermost NestedScrollView or list around it), or in the window. */
fun top(view: View): Int = IntArray(2).also(view::getLocationInWindow)[1] - (page(view)?.let { IntArray(2).also(it::getLocationInWindow)[1] } ?: 0)

private fun page(view: View) = generateSequence(view.parent) { it.parent }.filterIsInstance<ViewGroup>().lastOrNull { it is NestedScrollView || it is RecyclerView }

/**
 * A tap on [view] (at [x], [y] within it), as a user makes it on the screen as it shows now (a frame first lays out what
 * changed): first drags on its page (each up to 200 px past the touch slop) bring it into sight.
 */
fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    page(view)?.let { page ->
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        repeat(40) {
            val below = top(view) + view.height - page.height
            if (top(view) < 0) touch(page, minOf(-top(view), 200) + slop) else if (below > 0) touch(page, -minOf(below, 200) - slop)
        }
    }
    touch(view, x = x, y = y)
}

/** A tap on the middle of the first link in [view]'s text (text has its real widths in GraphicsMode NATIVE). */
fun tapLink(view: TextView) {
    val text = view.text as Spanned
    val link = text.getSpans(0, text.length, ClickableSpan::class.java).first()
    val middle = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2
    val line = view.layout.getLineForOffset(middle)
    tap(view, view.totalPaddingLeft + view.layout.getPrimaryHorizontal(middle), view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f)
}
