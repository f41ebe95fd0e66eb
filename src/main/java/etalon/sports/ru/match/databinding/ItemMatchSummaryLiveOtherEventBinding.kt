/*
 * Typed handles for the other-event live row: one icon, a title text and a score text, looked up
 * by id once in bind.
 */
package etalon.sports.ru.match.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.match.R

/** Binding of item_match_summary_live_other_event. */
class ItemMatchSummaryLiveOtherEventBinding private constructor(
    private val rootView: ConstraintLayout,
    val iconImage: ImageView,
    val titleText: TextView,
    val txtScore: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Java sees bind as a static method. The root cast and each lookup throw on a layout that
         * lacks these views or has views of other types.
         */
        @JvmStatic
        fun bind(view: View) = ItemMatchSummaryLiveOtherEventBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.iconImage),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.txtScore)
        )
    }
}
