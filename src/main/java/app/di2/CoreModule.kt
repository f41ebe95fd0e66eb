/*
 * Registers Koin factories for the user presenter, interactor and repository, so every request
 * builds a new instance whose dependencies are looked up by type.
 */
package app.di2

import org.koin.dsl.module
import repository.UserRepository
import userdomain.UserInteractor
import userpresentation.UserPresenter
import userpresentation.UserPresenterImpl
import userpresentation.UserRouter

val coreModule = module {
    // The router is supplied by the caller as the first definition parameter.
    factory<UserPresenter> { (router: UserRouter) ->
        UserPresenterImpl(get(), router)
    }
    // Each get() resolves one constructor argument by its declared type, so each needs a binding
    // in a loaded module.
    factory<UserInteractor> {
        UserInteractor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory<UserRepository> {
        UserRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
