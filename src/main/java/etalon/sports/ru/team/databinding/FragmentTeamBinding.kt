/*
 * Binds the team screen: a progress bar, a swipe-to-refresh wrapper, the list and a zero view.
 * bind resolves each child from the fragment's inflated root.
 */
package etalon.sports.ru.team.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import team.statistics.R

/** Binding of fragment_team. */
class FragmentTeamBinding private constructor(
    private val rootView: ConstraintLayout,
    val progress: ProgressBar,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val zeroView: ViewBinding
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentTeamBinding {
            // Fetched before the constructor call so that a missing zeroView fails here, and the
            // lambda below only returns this view, which has already been found.
            val zeroView = ViewCompat.requireViewById<View>(view, R.id.zeroView)
            // zeroView is exposed as a ViewBinding built from a lambda, a SAM conversion of
            // getRoot, so callers reach that view only through zeroView.root.
            return FragmentTeamBinding(
                view as ConstraintLayout,
                ViewCompat.requireViewById(view, R.id.progress),
                ViewCompat.requireViewById(view, R.id.swipeRefreshLayout),
                ViewCompat.requireViewById(view, R.id.recyclerView),
                ViewBinding { zeroView }
            )
        }
    }
}
