/*
 * Shows a season's standings table as a plain column of text rows, and leaves loading to a
 * presenter. When the view is created it passes the "id" and "groupName" arguments to the
 * presenter. The presenter answers through the StandingView callbacks showStandings and
 * showLoading. Every update rebuilds all rows, and the presenter is released when the view is
 * destroyed.
 */
package standing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import etalon.sports.ru.R
import etalon.sports.ru.standing.model.TeamStandingLineModel
import hf.ErrorItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import rm.StandingModel
import standing.presentation.StandingPresenterContract
import standing.presentation.StandingView

/** The standings screen (Navigator.getStatScreenIntent): the season's table, one row a team. */
class StandingFragment : BaseFragment(), StandingView {

    /**
     * Koin builds a new presenter with this fragment as its view, lazily on first use.
     */
    private val presenter by inject<StandingPresenterContract> { parametersOf(this) }

    override fun getLayoutRes() = R.layout.scroll_root

    override fun getMenuItems() = listOf(standingModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings. requireArguments throws if the fragment has no
        // bundle, so create it through newInstance.
        presenter.loadStandings(requireArguments().getString("id").orEmpty(), requireArguments().getString("groupName").orEmpty())
    }

    override fun showStandings(standings: StandingModel?) {
        // Returns quietly when the view is already gone, as with a callback that arrives after
        // onDestroyView.
        val root = view?.findViewById<ViewGroup>(R.id.rows) ?: return
        // Clearing first keeps rows from doubling when standings arrive more than once; a null
        // model leaves the list empty.
        root.removeAllViews()
        standings?.lines?.forEach { line ->
            root.addView(TextView(requireContext()).apply {
                // A team row reads like "3. Name  10  6-2-2  18:9  20". An ErrorItem row shows the
                // connection error text, and any other row adds an empty TextView.
                text = when (line) {
                    is ErrorItem -> getString(R.string.standing_connection_error)
                    is TeamStandingLineModel -> "${line.position}. ${line.team.name}  ${line.played}  ${line.won}-${line.drawn}-${line.lost}  ${line.goalsFor}:${line.goalsAgainst}  ${line.points}"
                    else -> ""
                }
            })
        }
    }

    override fun showLoading(show: Boolean) {
        // Loading is shown only by dimming the whole view to half opacity.
        view?.alpha = if (show) 0.5f else 1f
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the view still exists.
        presenter.release()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(args: Bundle) = StandingFragment().apply { arguments = args }
    }
}
