/*
 * Holds the title and value texts of one formation item under a LinearLayout root, found once by
 * bind.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

class ItemMatchFormationBinding private constructor(
    private val rootView: LinearLayout,
    val titleText: TextView,
    val valueText: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * A root that is not a LinearLayout, or a missing id, makes bind throw at once.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchFormationBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.valueText)
        )
    }
}
