/*
 * Tests when NotificationSettings offers the system notification prompt, with the app's
 * notifications turned off in the shadow NotificationManager. The first test steers the decision
 * through two MainPreferences entries: the session count, and the stored JSON record of the last
 * prompt, whose timestamp it moves back in days. The second test launches MainActivity and follows
 * the prompt dialog to the system notification settings. On the way it checks that the push token
 * was replaced.
 */
package etalon.sports.ru.services

import android.app.NotificationManager
import android.content.Context
import com.google.gson.Gson
import etalon.sports.ru.more.notification.dialog.SystemNotificationModel
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import notification.NotificationRepository
import notification.NotificationSettings
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import privacy.consent.PrivacyAndTermsSource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.MainPreferences
import types.NotificationType
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun promptReturnsAfterMoreThanFiveSessionsAndFiveDays() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val prefs = GlobalContext.get().get<MainPreferences>()
        // Delegated properties: reading or assigning them reads or writes the preference under
        // that key.
        var sessions by prefs.int("count_sessions", 0)
        var stored by prefs.string("system_notification", "")
        val settings = GlobalContext.get().get<NotificationSettings>()
        fun shown(type: NotificationType) = settings.showSystemNotification(type).blockingGet().first
        // Rewrites the stored record with its timestamp moved back by the given days. It needs a
        // record, so it runs only after a prompt has been shown.
        fun daysAgo(days: Long) {
            stored = Gson().toJson(Gson().fromJson(stored, SystemNotificationModel::class.java)
                .apply { timestamp -= TimeUnit.DAYS.toMillis(days) })
        }

        sessions = 1
        assertEquals(true, shown(NotificationType.NEWS))
        // Right after the NEWS prompt, still at one session, MATCH is held back.
        assertEquals(false, shown(NotificationType.MATCH))
        sessions = 7
        assertEquals(false, shown(NotificationType.MATCH))
        daysAgo(5)
        sessions = 6
        // Five days back with six sessions is still not enough. One more day and a seventh session
        // bring the prompt back, after which NEWS is held back in turn.
        assertEquals(false, shown(NotificationType.MATCH))
        daysAgo(1)
        sessions = 7
        assertEquals(true, shown(NotificationType.MATCH))
        assertEquals(false, shown(NotificationType.NEWS))
    }

    /** The launcher start deletes a refreshed token and, with the app's notifications off, prompts to turn them on. */
    @Test
    fun launcherStartDeletesARefreshedTokenAndPromptsForNotifications() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        GlobalContext.get().get<NotificationSettings>().token = "stored"
        // Privacy already accepted, so that the latest dialog is the prompt.
        GlobalContext.get().get<PrivacyAndTermsSource>().acceptMainPrivacy().blockingAwait()
        val token = FirebaseMessaging.getInstance().token.result
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the launch posted to the main looper before the token and the dialog are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A different token after launch shows that the old one was deleted, and the refreshed
        // flag is cleared with it.
        assertNotEquals(token, FirebaseMessaging.getInstance().token.result)
        assertEquals(false, GlobalContext.get().get<NotificationRepository>().isTokenRefreshed)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
