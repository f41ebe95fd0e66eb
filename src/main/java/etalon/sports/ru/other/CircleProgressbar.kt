/*
 * Draws a track circle and, over it, an accent arc whose sweep is the progress out of 100.
 * setProgress clamps the value and triggers the redraw.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import etalon.sports.ru.R

/** A ring filled clockwise from the top by the progress, a percentage. */
class CircleProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Four density-independent pixels converted to px, for example 8 px at density 2.
     */
    private val stroke = 4 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; color = ContextCompat.getColor(context, R.color.progress_track)
    }
    private val fill = Paint(track).apply { color = ContextCompat.getColor(context, R.color.accent) }
    private val oval = RectF()
    private var progress = 0f

    fun setProgress(value: Float) {
        // NaN is checked first because coerceIn returns NaN unchanged. For example, 150 becomes
        // 100 and -5 becomes 0.
        progress = if (value.isNaN()) 0f else value.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by half the stroke, because a stroke is centred on its path and would otherwise be
        // clipped at the view's edges.
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawOval(oval, track)
        // The arc starts at -90°, the top, so progress 25 sweeps 90°, a quarter of the ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, fill)
    }
}
