/*
 * Starts the dependency container when the application process is created, then initialises Ads
 * with five dependencies resolved from that container.
 */
package etalon.sports.ru

import ads2.Ads
import android.app.Application
import app.di11.databaseModule
import app.di5.appDiModule
import app.di9.authModule
import app.di9.gsonModule
import app.di12.appModule
import news.newsModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import push.pushModule

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Lets the modules resolve the application Context with get().
            androidContext(this@App)
            modules(coreModule, authModule, gsonModule, databaseModule, servicesModule, appDiModule, pushModule, appModule, newsModule)
        }
        // This must run after startKoin, because each get() resolves from the container it starts.
        // The five types come from Ads.initialize's parameter types.
        Ads.initialize(this, get(), get(), get(), get(), get())
    }
}
