/*
 * View side of standings: takes a model that may be null, a loading toggle, and the members from
 * ErrorView.
 */
package standing.presentation

import fe.ErrorView
import rm.StandingModel

interface StandingView : ErrorView {
    fun showStandings(standings: StandingModel?)
    fun showLoading(show: Boolean)
}
