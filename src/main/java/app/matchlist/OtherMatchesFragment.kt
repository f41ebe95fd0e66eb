/*
 * Shows the other matches of the tour for the match named by the "id" argument. onViewCreated
 * calls MatchPresenter.loadOtherMatchList; the result arrives in showOtherTour and is mapped into
 * rows for OtherMatchesAdapter. A retry from the zero view asks again. Tapping a row passes its
 * match id to the match screen.
 */
package app.matchlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.Navigator
import app.di10.MatchModule
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentMatchStatisticBinding
import match.R
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import tour.OtherTourMatch
import tour.OtherTourMatchEntity
import tour.TourMatch
import zeroview.ZeroViewHolder
import zeroview.sectionZeroView

/** The match screen's other matches of the tour: MatchPresenter.loadOtherMatchList into OtherMatchesAdapter; a match opens its screen. */
class OtherMatchesFragment : BaseFragment(), MatchView {
    private val viewBinding: FragmentMatchStatisticBinding by viewBinding(FragmentMatchStatisticBinding::bind)
    private val matchId by lazy { arguments?.getString("id") as String }
    private val presenter: MatchPresenter by inject { parametersOf(this) }
    private val navigator: Navigator by inject()
    private lateinit var zeroViewHolder: ZeroViewHolder
    private val otherMatchesAdapter by lazy { OtherMatchesAdapter { startScreen(navigator.getMatchScreenIntent(it)) } }

    override fun getLayoutRes(): Int = R.layout.fragment_match_statistic

    override fun getMenuItems(): List<Module> = listOf(MatchModule.module)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = otherMatchesAdapter
        zeroViewHolder = sectionZeroView(viewBinding.header.root) { presenter.loadOtherMatchList(matchId) }
        presenter.loadOtherMatchList(matchId)
    }

    override fun showLoading(loading: Boolean) {
        if (view != null) viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The error reaches the zero view only while loading is true; otherwise it gets null.
     */
    override fun showError(loading: Boolean, error: Throwable?) = zeroViewHolder.update(error.takeIf { loading })

    override fun showOtherTour(otherTour: TourMatch) {
        // A result that arrives after the view is gone is dropped.
        if (view == null) return
        // Null matches are skipped, and a missing list gives no rows.
        otherMatchesAdapter.updateItems(otherTour.matches.orEmpty().filterNotNull().map { it.toRow() })
    }

    private fun OtherTourMatch.toRow() =
        OtherTourMatchEntity(id, progress, time ?: 0, time ?: 0, null, home, away)

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }
}
