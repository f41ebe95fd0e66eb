/*
 * Registers the profile interactor and repository as Koin singletons, each built from two
 * container-resolved dependencies.
 */
package app.di9

import app.profile.data.ProfileRepository
import app.profile.data.ProfileRepositoryImpl
import app.profile.domain.ProfileInteractor
import org.koin.dsl.module

val profileModule = module {
    single { ProfileInteractor(get(), get()) }
    single<ProfileRepository> { ProfileRepositoryImpl(get(), get()) }
}
