package push

import android.app.Application
import android.content.Context
import app.coroutines.CoroutineScopeProvider
import storage.MainPreferences
import service.Service
import service.ServiceImpl

/**
 * The module is built from three definitions, PushRepository, Service and PushSettings, each
 * handled the same way.
 */
public val pushModule: ut.a_2 = au.b_2.b(false) { ->
  val aModule0 = this
  // pDefinitionParameters0 is ignored. All six arguments come from pScope0 and are passed in the
  // constructor's order, not the order fetched.
  val defaultPushRepository0 = { pScope0: yt.a_2, pDefinitionParameters0: vt.a_2 ->
    // Dependencies are resolved in this order before the repository is built
    val application: Application = et.b_2.a(pScope0)
    val coroutineScopeProvider: CoroutineScopeProvider = pScope0.g(CoroutineScopeProvider::class, null, null)
    val gson: com.google.gson.e_2 = pScope0.g(com.google.gson.e_2::class, null, null)
    val pushSettings: PushSettings = pScope0.g(PushSettings::class, null, null)
    val mainPreferences: MainPreferences = pScope0.g(MainPreferences::class, null, null)
    val service: Service = pScope0.g(Service::class, null, null)
    PushRepository(pushSettings, coroutineScopeProvider, service, mainPreferences, application, gson, ) }
  val instanceFactory0 = rt.d_2.Singleton
  val beanDefinition0 = rt.a_2(xt.c_2.e.a(),
      PushRepository::class, null, defaultPushRepository0, instanceFactory0, emptyList(),  
      )

  // Each wrapped definition is passed to aModule0.f, and also to aModule0.g only when aModule0.e()
  // is true.
  val singleInstanceFactory0 = st.e_2<PushRepository>(beanDefinition0)
  aModule0.f(singleInstanceFactory0)
  if (aModule0.e()) {
    aModule0.g(singleInstanceFactory0)
  }
  val definitionBinder0 = Pair(aModule0, singleInstanceFactory0)

  // ServiceImpl takes gson first, then CoroutineScopeProvider. Swapping them would not match its
  // constructor.
  val defaultService0 = { pScope0: yt.a_2, pDefinitionParameters0: vt.a_2 ->
    ServiceImpl(pScope0.g(com.google.gson.e_2::class,null, null), pScope0.g(CoroutineScopeProvider::class, null, null), ) }
  val instanceFactory1 = rt.d_2.Singleton
  val beanDefinition1 = rt.a_2(xt.c_2.e.a(),
      Service::class, null, defaultService0, instanceFactory1, emptyList(),  
      )

  val singleInstanceFactory1 = st.e_2<Service>(beanDefinition1)
  aModule0.f(singleInstanceFactory1)
  if (aModule0.e()) {
    aModule0.g(singleInstanceFactory1)
  }
  val definitionBinder1 = Pair(aModule0, singleInstanceFactory1)

  // PushSettings is given a Context looked up by type, while PushRepository gets its Application
  // through et.b_2.a.
  val defaultPushSettings0 = { pScope0: yt.a_2, pDefinitionParameters0: vt.a_2 ->
    PushSettings(pScope0.g(Context::class,null, null), pScope0.g(MainPreferences::class, null, null), ) }
  val instanceFactory2 = rt.d_2.Singleton
  val beanDefinition2 = rt.a_2(xt.c_2.e.a(),
      PushSettings::class, null, defaultPushSettings0, instanceFactory2, emptyList(),  
      )

  val singleInstanceFactory2 = st.e_2<PushSettings>(beanDefinition2)
  aModule0.f(singleInstanceFactory2)
  if (aModule0.e()) {
    aModule0.g(singleInstanceFactory2)
  }
  val definitionBinder2 = Pair(aModule0, singleInstanceFactory2)
}
