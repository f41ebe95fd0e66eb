/*
 * Loads a team's statistics through the source and drives the view's progress, error and content
 * states.
 */
package team.statistics

import app.base.addRx3Job
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable

class TeamStatisticsPresenterImpl(
    private val interactor: TeamStatisticsSource,
    private val view: TeamView
) : TeamStatisticsPresenter {

    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun getTeamStatistic(teamId: String) {
        addRx3Job {
            // doFinally hides progress after success, error or disposal alike; failures are logged
            // and passed to the view through showError(true).
            applyErrorPolicy(
                interactor.getTeamStatistic(teamId)
                    .applySchedulers()
                    .doOnSubscribe {
                        // Runs on each subscription, so every load clears the error state left by
                        // an earlier attempt.
                        view.showError(false)
                        view.showProgress(true)
                    },
                errorPolicy = view
            )
                .doFinally { view.showProgress(false) }
                .subscribe(view::showTeamStatistics) { error ->
                    error.logError()
                    view.showError(true, error)
                }
        }
    }
}
