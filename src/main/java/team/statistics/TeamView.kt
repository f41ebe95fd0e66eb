/*
 * Screen callbacks for team statistics: progress, loaded rows and errors.
 */
package team.statistics

import app.base.BaseView

interface TeamView : BaseView {

    fun showProgress(show: Boolean)
    fun showTeamStatistics(teamStatisticList: List<Any>)
    fun showError(show: Boolean, throwable: Throwable? = null)
}
