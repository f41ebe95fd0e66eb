package app.di6

import complaint.ComplaintInteractor
import complaint.ComplaintInteractorImpl
import complaint.ComplaintPresenter
import complaint.ComplaintPresenterImpl
import complaint.ComplaintRepository
import complaint.ComplaintRepositoryImpl
import complaint.ComplaintView
import storage.MainPreferences
import com.apollographql.apollo.ApolloClient
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module { feedModule() }

// Registers the repository and the interactor as singletons and the presenter as a factory in the root scope.
private fun Module.feedModule() {
    single<ComplaintRepository> {
            ComplaintRepositoryImpl(
                get<ApolloClient>(),
                get<MainPreferences>()
            )
    }
    // Singleton, so every consumer shares one ComplaintRepositoryImpl.

    // ComplaintRepository is resolved only when the interactor is first built, so it must be
    // registered by then.
    single<ComplaintInteractor> {
            ComplaintInteractorImpl(get<ComplaintRepository>())
    }

    factory<ComplaintPresenter> { params ->
            val view = params.get<ComplaintView>(0)
            // The view comes from injection parameters at index 0, so callers must pass a
            // ComplaintView first.
            ComplaintPresenterImpl(get<ComplaintInteractor>(), view)
    }
    // Factory definition, so each request builds a new presenter for the given view.
}
