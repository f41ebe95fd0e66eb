package push

import android.app.Application
import android.content.Context
import app.coroutines.CoroutineScopeProvider
import storage.MainPreferences
import service.Service
import service.ServiceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module is built from three definitions, PushRepository, Service and PushSettings, each
 * a singleton.
 */
public val pushModule: Module = module(false) {
  // All six arguments are passed in the constructor's order, not the order fetched.
  single {
    // Dependencies are resolved in this order before the repository is built
    val application: Application = androidApplication()
    val coroutineScopeProvider: CoroutineScopeProvider = get()
    val gson: com.google.gson.Gson = get()
    val pushSettings: PushSettings = get()
    val mainPreferences: MainPreferences = get()
    val service: Service = get()
    PushRepository(pushSettings, coroutineScopeProvider, service, mainPreferences, application, gson, ) }

  // ServiceImpl takes gson first, then CoroutineScopeProvider. Swapping them would not match its
  // constructor.
  single<Service> {
    ServiceImpl(get<com.google.gson.Gson>(), get<CoroutineScopeProvider>(), ) }

  // PushSettings is given a Context looked up by type, while PushRepository gets its Application
  // through androidApplication().
  single {
    PushSettings(get<Context>(), get<MainPreferences>(), ) }
}
