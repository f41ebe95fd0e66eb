/*
 * Holds typed references to the children of the fragment_match_statistic layout, which are looked
 * up once from an inflated root.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import header.HeaderBinding
import match.R

/** Binding of fragment_match_statistic. */
class FragmentMatchStatisticBinding private constructor(
    private val rootView: ConstraintLayout,
    val header: HeaderBinding,
    val progress: ProgressBar,
    val swipeRefresh: SwipeRefreshLayout,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * bind throws ClassCastException if the root is not a ConstraintLayout and
         * IllegalArgumentException if any listed id is absent; the header child is wrapped again
         * through HeaderBinding.bind. JvmStatic lets Java call bind without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMatchStatisticBinding(
            view as ConstraintLayout,
            HeaderBinding.bind(ViewCompat.requireViewById(view, R.id.header)),
            ViewCompat.requireViewById(view, R.id.progress),
            ViewCompat.requireViewById(view, R.id.swipeRefresh),
            ViewCompat.requireViewById(view, R.id.recyclerView)
        )
    }
}
