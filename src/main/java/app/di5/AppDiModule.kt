/*
 * Koin module for the list ViewModel, its repository and the splash repository; each factory
 * builds a new instance on every lookup.
 */
package app.di5

import app.splash.SplashDataSender
import jm.ListRepository
import jm.ListRepositoryImpl
import domain.SplashRepository
import mm.ListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appDiModule = module {

    // The first parameter given when this ViewModel is requested becomes its id.
    viewModel { params ->
        ListViewModel(
            id = params.get(),
            repository = get()
        )
    }

    factory {
        ListRepositoryImpl(
            dataSource = get(),
            remoteConfigRepository = get(),
            coroutineDispatcher = get(),
            mainPreferences = get(),
            analytics = get()
        ) as ListRepository
    }

    // Registered under SplashRepository, so lookups by that type get this class.
    factory {
        SplashDataSender(
            apolloClient = get()
        ) as SplashRepository
    }
}
