/*
 * Sets the paint's typeface from a TypefaceSpec both when measuring and when drawing, so text
 * width and drawn glyphs agree.
 */
package etalon.sports.ru.content.other

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import app.text.TypefaceSpec

/** Draws its text in the typeface that [typefaceSpec] names. */
class CompatTypefaceSpan(private val typefaceSpec: TypefaceSpec) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    /**
     * Calls createTypeface on every update.
     */
    private fun apply(paint: Paint) {
        paint.typeface = typefaceSpec.createTypeface()
    }
}
