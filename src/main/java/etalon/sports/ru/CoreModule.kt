package etalon.sports.ru

import analytics.YandexAnalytics
import app.base.Navigator
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import push.Analytics
import push.PushSettings
import storage.MainPreferences

/** The singletons that every screen uses. */
val coreModule = module {
    single { MainPreferences(get()) }
    single<tracking.Analytics> { YandexAnalytics(androidApplication(), get()) }
    single { PushSettings(get(), get()) }
    single { Analytics(get(), get()) }
    single<Navigator> { AppNavigator(get()) }
}
