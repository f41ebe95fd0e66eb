/*
 * Gives a page a title text and a shadow view inside a FrameLayout root. bind wraps a view that
 * already exists, while inflate creates one and then binds it.
 */
package etalon.sports.ru.team.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import team.statistics.R

/** Binding of item_team_standing_page: one tournament's page of the standings pager. */
class ItemTeamStandingBinding private constructor(
    private val rootView: FrameLayout,
    val title: TextView,
    val shadow: View
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemTeamStandingBinding(
            view as FrameLayout,
            ViewCompat.requireViewById(view, R.id.title),
            ViewCompat.requireViewById(view, R.id.shadow)
        )

        /**
         * Passes the parent so the root's layout params come from the XML, but passes false so the
         * view is not attached; whoever receives the binding attaches its root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            bind(inflater.inflate(R.layout.item_team_standing_page, parent, false))
    }
}
