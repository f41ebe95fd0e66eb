package app.di6

import au.b_2
import complaint.ComplaintInteractor
import complaint.ComplaintInteractorImpl
import complaint.ComplaintPresenter
import complaint.ComplaintPresenterImpl
import complaint.ComplaintRepository
import complaint.ComplaintRepositoryImpl
import complaint.ComplaintView
import storage.MainPreferences
import rt.d_2

val module: ut.a_2 = b_2.b { feedModule() }

// Registers the repository and the interactor as singletons and the presenter as a factory in the root scope.
private fun ut.a_2.feedModule() {
    // All three definitions below are registered under this root-scope qualifier.
    val rootQualifier = xt.c_2.e.a()

    val repositoryDefinition = rt.a_2(
        rootQualifier,
        ComplaintRepository::class,
        null,
        { _: vt.a_2 ->
            ComplaintRepositoryImpl(
                g(f2.b_2::class, null, null),
                g(MainPreferences::class, null, null)
            )
        },
        d_2.Singleton,
        emptyList()
    )
    // Singleton factory, so every consumer shares one ComplaintRepositoryImpl.
    val repositoryFactory = st.e_2(repositoryDefinition)
    f(repositoryFactory)
    if (e()) {
        g(repositoryFactory)
    }
    Pair(this, repositoryFactory)

    // ComplaintRepository is resolved only when the interactor is first built, so it must be
    // registered by then.
    val interactorDefinition = rt.a_2(
        rootQualifier,
        ComplaintInteractor::class,
        null,
        { _: vt.a_2 ->
            ComplaintInteractorImpl(g(ComplaintRepository::class, null, null))
        },
        d_2.Singleton,
        emptyList()
    )
    val interactorFactory = st.e_2(interactorDefinition)
    f(interactorFactory)
    if (e()) {
        g(interactorFactory)
    }
    Pair(this, interactorFactory)

    val presenterDefinition = rt.a_2(
        rootQualifier,
        ComplaintPresenter::class,
        null,
        { params: vt.a_2 ->
            val view = params.b(0, ComplaintView::class)
            // The view comes from injection parameters at index 0, so callers must pass a
            // ComplaintView first.
            ComplaintPresenterImpl(g(ComplaintInteractor::class, null, null), view)
        },
        d_2.Factory,
        emptyList()
    )
    // Factory definition, so each request builds a new presenter for the given view.
    val presenterFactory = st.a_2(presenterDefinition)
    f(presenterFactory)
    Pair(this, presenterFactory)
}
