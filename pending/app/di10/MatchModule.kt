package app.di10

import app.match.data.MatchRepository
import app.match.domain.MatchInteractor
import app.match.domain.MatchInteractorImpl
import app.match.ui.MatchPresenter
import app.match.ui.MatchView
import org.koin.core.module.Module
import org.koin.dsl.module

object MatchModule {

    val module: Module = module {

        // The view is passed in as a parameter when the presenter is requested
        factory { (view: MatchView) -> MatchPresenter(get(), view) }

        // Registered under the interface type so that injecting MatchInteractor resolves, with a
        // new instance each time.
        factory<MatchInteractor> { MatchInteractorImpl(get(), get(), get()) }

        // Not a single, so each injection gets its own repository.
        factory { MatchRepository(get(), get(), get(), get(), get()) }
    }
}
