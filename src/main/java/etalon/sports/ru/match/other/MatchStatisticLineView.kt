/*
 * Draws one bar whose left part, in the home colour, is proportional to the home value's share of
 * the sum. The colour and value setters do not redraw, so callers set them first and then call
 * refresh.
 */
package etalon.sports.ru.match.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A bar split between the home share (from the left) and the guest share of two values. */
class MatchStatisticLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val home = Paint()
    private val guest = Paint()
    private var homeValue = 0f
    private var guestValue = 0f

    fun setHomeTeamColor(color: Int) {
        home.color = color
    }

    fun setGuestTeamColor(color: Int) {
        guest.color = color
    }

    fun setValues(home: Number, away: Number) {
        homeValue = home.toFloat()
        guestValue = away.toFloat()
    }

    fun refresh() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val total = homeValue + guestValue
        // With home 3 and away 1 on a 200 px view, the split is 150 px. A total of zero splits the
        // bar in half instead of dividing by zero.
        val split = if (total > 0) width * homeValue / total else width / 2f
        canvas.drawRect(0f, 0f, split, height.toFloat(), home)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), guest)
    }
}
