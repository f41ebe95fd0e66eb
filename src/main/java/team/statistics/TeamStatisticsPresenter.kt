/*
 * Presenter contract for loading one team's statistics by id.
 */
package team.statistics

import app.base.BaseView

interface TeamStatisticsPresenter : BaseView {

    fun getTeamStatistic(teamId: String)
}
