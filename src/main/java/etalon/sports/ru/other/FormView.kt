/*
 * Draws a row of filled circles, one per entry of items, each coloured by the first letter of that
 * entry. Assigning items triggers a redraw.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import etalon.sports.ru.R

/** A team's form: one dot per result, left to right, coloured as a win (W), draw (D) or loss (L). */
class FormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        items.forEachIndexed { i, item ->
            paint.color = ContextCompat.getColor(context, colorOf(item))
            // The radius is half the height and centres are 2.5 radii apart. For height 20,
            // centres fall at x 10, 35 and 60, with 5 px gaps between dots.
            canvas.drawCircle(radius + i * radius * 2.5f, radius, radius, paint)
        }
    }

    /**
     * Enums use their name and other values their toString. A null item or an empty string falls
     * through to the divider colour.
     */
    private fun colorOf(item: Any?) = when ((item as? Enum<*>)?.name?.firstOrNull() ?: item?.toString()?.firstOrNull()) {
        'W', 'w' -> R.color.result_win
        'D', 'd' -> R.color.result_draw
        'L', 'l' -> R.color.result_loss
        else -> R.color.divider
    }
}
