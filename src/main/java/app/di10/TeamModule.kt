package app.di10

import app.auth.AuthRepository
import app.auth.domain.AuthInteractor
import app.login.LogInPresenter
import app.login.LogInView
import app.mapping.CountryEntityMapper
import app.mapping.UserEntityMapper
import org.koin.core.module.Module
import org.koin.dsl.module

object TeamModule {

    val module: Module = module {

        // One shared repository per Koin container. Its six dependencies are resolved by type from
        // other modules.
        single { AuthRepository(get(), get(), get(), get(), get(), get()) }
        single { AuthInteractor(get()) }

        // The view is passed in as a parameter when the presenter is requested
        factory { (view: LogInView) -> LogInPresenter(get(), view) }

        // A new mapper is created on every injection.
        factory { UserEntityMapper(get()) }
        factory { CountryEntityMapper() }

    }
}
