package push

import android.app.Application
import app.coroutines.CoroutineScopeProvider
import com.google.gson.Gson
import service.Service
import storage.MainPreferences

/** The push messages' repository, with what pushModule gives it. */
class PushRepository(
    private val pushSettings: PushSettings,
    private val scopeProvider: CoroutineScopeProvider,
    private val service: Service,
    private val mainPreferences: MainPreferences,
    private val application: Application,
    private val gson: Gson
)
