/*
 * Registers one shared Cache and one Repository with Koin, while each ServiceFactory request
 * builds a new instance from caller-supplied ServiceParams.
 */
package app.di7

import app.cache.Cache
import app.services.Repository
import app.services.ServiceFactory
import app.services.ServiceParams
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val appModule: Module = module {
        single { Cache(get(), get()) }
        factory { (params: ServiceParams) -> ServiceFactory(get(), params) }
        single { Repository(get()) }
    }
}
