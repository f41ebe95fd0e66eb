/*
 * Adds a checked flag to an image view and publishes it as the state_checked drawable state, so
 * selector drawables react to it.
 */
package etalon.sports.ru.match.other

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView with a checked state that its drawables show (state_checked). */
class CheckableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(value: Boolean) {
        // Refreshes only on a real change, so setting the same value again causes no redraw.
        if (checked != value) {
            checked = value
            refreshDrawableState()
        }
    }

    override fun toggle() = setChecked(!checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into the array's free
        // space and needs room for state_checked.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
