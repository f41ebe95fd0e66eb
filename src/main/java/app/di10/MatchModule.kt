/*
 * Declares a Koin module that wires the match screen: a presenter built for a given view, the
 * match interactor, a second repository, and the mappers they depend on. Every entry is a factory,
 * so each request for a type builds a new instance. Each get() resolves its argument by type from
 * the graph when that instance is created.
 */
package app.di10

import app.match.presenter.MatchRepository2
import app.match.presenter.MatchRepository as MatchInteractor
import app.match.presenter.MatchRepositoryImpl as MatchInteractorImpl
import app.match.presenter.MatchPresenter
import app.match.presenter.MatchView
import org.koin.core.module.Module
import org.koin.dsl.module

object MatchModule {

    val module: Module = module {

        // The view is passed in as a parameter when the presenter is requested
        factory { (view: MatchView) -> MatchPresenter(get(), get(), view) }

        // Binds the type imported as MatchInteractor to its implementation, so get() for
        // MatchInteractor yields a MatchInteractorImpl whose six constructor arguments resolve by
        // type.
        factory<MatchInteractor> { MatchInteractorImpl(get(), get(), get(), get(), get(), get()) }

        // Thirteen dependencies resolved by type; a missing registration for any of them fails
        // only when this factory runs.
        factory { MatchRepository2(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        // The mappers of the repositories above.
        factory { java.util.Date() }
        factory { mapper.StatisticMapper() }
        factory { data.mapper.StatisticMatchMapper() }
        factory { data.mapper.MatchEntityDataMapper() }
        factory { data.mapper.TournamentMatchEntityDataMapper() }
        // Mappers that take get() depend on another registered type that is resolved when they are
        // built, so their order within the module does not matter.
        factory { summarymapper.SummaryMatchMapper(get()) }
        factory { summarymapper.ChatMatchMapper() }
        factory { summarymapper.StatSeasonMapper() }
        factory { lineupmapper.LineupMapper() }
        factory { statusmapper.StatusMapper() }
        factory { oddsmapper.BettingOddsMapper(get()) }
        factory { datamapper.MatchEventPlayerMapper() }
        factory { app.incident.EventValueMapper(get()) }
        factory { datamapper.TeamMapper() }
        factory { app.mapper2.PlayerMapper(get()) }
        factory { app.mapper2.EventMapper(get(), get()) }
        factory { app.mapper2.TourMatchMapper(get()) }
        factory { mapper2.LogoMapper() }
        factory { mapper2.LastFiveMapper() }
        factory { mapper2.TeamMapper(get(), get()) }
        factory { mapper2.SideMapper(get()) }
        factory { mapper2.TournamentModelMapper() }
        factory { mapper2.LightTournamentSeasonMapper(get()) }
        factory { betting.BettingMapper() }
        factory { mapper2.MatchMapper(get(), get(), get()) }
        factory { mapper2.MatchWithTournamentMapper(get(), get()) }
        factory { mapper2.TournamentMatchModelMapper(get()) }
    }
}
