/*
 * Koin module that wires the standings screen: its presenter, interactor and data source, a set of
 * mappers and the team-seasons provider. Every entry is a factory, so each injection builds fresh
 * instances. Each get() resolves a constructor argument from this module or another loaded one.
 * Only the presenter takes a runtime parameter, the StandingView supplied with parametersOf.
 */
package standing

import app.seasons.team.SeasonRepository
import app.seasons.team.TeamSeasonsProvider
import app.seasons.team.TeamSeasonsProviderImpl
import mapper.StatTeamEntityMapper
import mapper.StatTeamModelMapper
import org.koin.dsl.module
import standing.mapper.GroupMapper
import standing.mapper.KitMapper
import standing.mapper.LastMapper
import standing.mapper.LastModelMapper
import standing.mapper.LogoMapper
import standing.mapper.LogoModelMapper
import standing.mapper.StandingMapper
import standing.mapper.TeamLineMapper
import standing.mapper.TeamMapper
import standing.mapper.TeamModelMapper
import standing.mapper.TeamStandingLineMapper
import standing.presentation.StandingDataSource
import standing.presentation.StandingInteractor
import standing.presentation.StandingInteractorImpl
import standing.presentation.StandingPresenter
import standing.presentation.StandingPresenterContract
import standing.presentation.StandingView

/** The standings screen's presenter, interactor, data source and mappers, and the team's seasons for its season choice. */
val standingModule = module {
    // The caller must pass the view through parametersOf; resolving without it fails.
    factory<StandingPresenterContract> { (view: StandingView) -> StandingPresenter(view, get()) }
    factory<StandingInteractor> { StandingInteractorImpl(get(), get()) }
    factory { StandingDataSource(get(), get(), get()) }
    // Each get() must find a registered definition of the matching type, or injection fails when
    // the screen starts.
    factory { GroupMapper(get()) }
    factory { TeamLineMapper(get()) }
    factory { TeamMapper(get(), get(), get()) }
    factory { LogoMapper() }
    factory { KitMapper() }
    factory { LastMapper() }
    factory { StandingMapper(get()) }
    factory { TeamStandingLineMapper(get()) }
    factory { TeamModelMapper(get(), get()) }
    factory { LogoModelMapper() }
    factory { LastModelMapper() }
    // Bound to the interface, so callers inject TeamSeasonsProvider rather than the
    // implementation.
    factory<TeamSeasonsProvider> { TeamSeasonsProviderImpl(get(), get()) }
    factory { SeasonRepository(get(), get(), get()) }
    factory { StatTeamEntityMapper() }
    factory { StatTeamModelMapper() }
}
