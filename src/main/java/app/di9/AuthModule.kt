/*
 * Binds the coroutine scope and dispatcher provider interfaces to default singletons; the scope
 * provider resolves its one constructor argument from Koin.
 */
package app.di9

import app.coroutines.CoroutineScopeProvider
import app.coroutines.DefaultCoroutineScopeProvider
import app.coroutines2.CoroutineDispatcherProvider
import app.coroutines2.DefaultDispatcherProvider
import org.koin.dsl.module

val authModule = module {
    single<CoroutineScopeProvider> { DefaultCoroutineScopeProvider(get()) }
    single<CoroutineDispatcherProvider> { DefaultDispatcherProvider() }
}
