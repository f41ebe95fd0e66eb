/*
 * Registers the team statistics screen's Koin bindings. The presenter takes its TeamView as a
 * creation parameter, and every other dependency is resolved from the container.
 */
package di

import org.koin.dsl.module
import team.statistics.TeamStatisticsInteractor
import team.statistics.TeamStatisticsPresenter
import team.statistics.TeamStatisticsPresenterImpl
import team.statistics.TeamStatisticsRepository
import team.statistics.TeamStatisticsSource
import team.statistics.TeamView

/** The team statistics screen's presenter, interactor and repository. */
object StatisticsModuleHolder {
    val module = module {
        // Callers pass the view through parametersOf, and each request builds a new presenter.
        factory<TeamStatisticsPresenter> { (view: TeamView) -> TeamStatisticsPresenterImpl(get(), view) }
        factory<TeamStatisticsSource> { TeamStatisticsInteractor(get(), get()) }
        factory { TeamStatisticsRepository(get(), get(), get()) }
    }
}
