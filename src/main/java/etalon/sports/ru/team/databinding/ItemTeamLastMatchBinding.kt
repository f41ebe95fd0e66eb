/*
 * Builds one cell by inflating item_team_last_match itself, instead of binding a view the caller
 * supplies. The caller receives the detached root together with its image and result text.
 */
package etalon.sports.ru.team.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import team.statistics.R

/** Binding of item_team_last_match: one match of the strip. */
class ItemTeamLastMatchBinding private constructor(
    private val rootView: LinearLayout,
    val imgResultTeam: ImageView,
    val txtResult: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemTeamLastMatchBinding {
            // With a null parent, the inflated view is not attached and the root's layout_
            // attributes are not turned into layout params. The container it is later added to
            // supplies them instead.
            val view = inflater.inflate(R.layout.item_team_last_match, null) as LinearLayout
            return ItemTeamLastMatchBinding(
                view,
                ViewCompat.requireViewById(view, R.id.imgResultTeam),
                ViewCompat.requireViewById(view, R.id.txtResult)
            )
        }
    }
}
