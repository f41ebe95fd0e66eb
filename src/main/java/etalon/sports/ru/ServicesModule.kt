package etalon.sports.ru

import adpreferences.AdPreferences
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoteConfigRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** The app's services: remote config and the ad schedule's state. */
val servicesModule = module {
    single<RemoteConfigRepository> { RemoteConfigRepositoryImpl(get(), androidApplication()) }
    single { AdPreferences(androidApplication()) }
    single { AppLifecycle(androidApplication()) }
}
