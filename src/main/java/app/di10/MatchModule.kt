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

        // Registered under the interface type so that injecting MatchInteractor resolves, with a
        // new instance each time.
        factory<MatchInteractor> { MatchInteractorImpl(get(), get(), get(), get(), get(), get()) }

        // Not a single, so each injection gets its own repository.
        factory { MatchRepository2(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
