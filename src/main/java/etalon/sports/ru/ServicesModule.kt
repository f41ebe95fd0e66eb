package etalon.sports.ru

import ads3.AdProvider
import ads3.RemoteAdProvider
import adpreferences.AdPreferences
import android.preference.PreferenceManager
import ads2.NativeAdLoader
import mapper.AdMapper
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoteConfigRepositoryImpl
import mappers.NotificationEntityMapper
import mappers.NotificationModelMapper
import notification.CachedNotificationSettings
import notification.DeviceInfo
import notification.NotificationRepository
import notification.NotificationSettings
import notification.PushNotificationRepository
import settings.NotificationPreferences
import privacy.consent.ConsentFormShower
import privacy.consent.GdprConsentManager
import privacy.consent.PrivacyAndTermsRepository
import privacy.consent.PrivacyAndTermsSource
import privacy.consent.PrivacyAndTermsSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** The app's services: remote config, ads, consent and privacy, push settings and registration. */
val servicesModule = module {
    single<RemoteConfigRepository> { RemoteConfigRepositoryImpl(get(), androidApplication()) }
    single { AdPreferences(androidApplication()) }
    single { AppLifecycle(androidApplication()) }
    single { NativeAdLoader(androidApplication(), AdMapper(), get(), get(), get()) }
    // The consent choices that the UMP form keeps in the default preferences.
    @Suppress("DEPRECATION")
    single<AdProvider> { RemoteAdProvider(get(), get(), PreferenceManager.getDefaultSharedPreferences(androidApplication())) }
    single<ConsentFormShower> { GdprConsentManager() }
    single<PrivacyAndTermsSource> { PrivacyAndTermsSourceImpl(PrivacyAndTermsRepository(get())) }
    single { NotificationPreferences(androidApplication()) }
    single<NotificationRepository> {
        PushNotificationRepository(androidApplication(), get(), get(), NotificationEntityMapper(), NotificationModelMapper(),
            DeviceInfo(androidApplication()), get(), get())
    }
    single<NotificationSettings> { CachedNotificationSettings(get()) }
}
