package etalon.sports.ru

import android.app.Application
import app.di11.databaseModule
import app.di9.authModule
import app.di9.gsonModule
import app.di12.appModule
import news.newsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(coreModule, authModule, gsonModule, databaseModule, appModule, newsModule)
        }
    }
}
