/*
 * Presenter contract: BaseView members plus a call that loads one season group's standings.
 */
package standing.presentation

import app.base.BaseView

interface StandingPresenterContract : BaseView {

    fun loadStandings(seasonId: String, groupName: String)
}
