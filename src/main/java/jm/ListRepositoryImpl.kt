/*
 * Runs the app-start bookkeeping on the provider's dispatcher. It updates counters and ids stored
 * through mainPreferences delegates, logs the splash screen, starts a remote config fetch, then
 * waits for the push token, stores it and sends it to the server. The steps run in this order, and
 * sending needs the awaited token.
 */
package jm

import app.coroutines2.CoroutineDispatcherProvider
import app.remoteconfig.RemoteConfigRepository
import com.google.android.gms.tasks.Tasks
import domain.SplashRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.withContext
import push.Analytics
import push.ScreenEvent
import storage.MainPreferences
import java.util.Date

class ListRepositoryImpl(
    private val dataSource: SplashRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    mainPreferences: MainPreferences,
    private val analytics: Analytics
) : ListRepository {

    /**
     * Each of these four properties is read and written through mainPreferences delegates under
     * these keys.
     */
    private var countSessions by mainPreferences.int("count_sessions", 0)
    private var timeOfFirstSession by mainPreferences.longPreference("time_of_first_session", 0L)
    private var deviceId by mainPreferences.string("device_id", "")
    private var pushToken by mainPreferences.string("push_token", "")

    /** Counts the session, keeps the first session's time and the device id, then sends the push token. */
    override suspend fun start(id: String) = withContext(coroutineDispatcher.getDispatcher()) {
        // A read-modify-write: 0 becomes 1 on the first run.
        countSessions++
        if (timeOfFirstSession == 0L) timeOfFirstSession = Date().time
        // The first id given is kept; later ids are ignored while one is stored.
        if (deviceId.isEmpty()) deviceId = id
        analytics.logScreen(ScreenEvent.SPLASH.toParams(), null)
        remoteConfigRepository.fetchAndActivate {}
        // Tasks.await blocks this dispatcher's thread until the token task completes. A failed
        // task makes it throw, and then the token is neither stored nor sent.
        pushToken = Tasks.await(FirebaseMessaging.getInstance().token)
        dataSource.sendDataToServer(pushToken)
    }
}
