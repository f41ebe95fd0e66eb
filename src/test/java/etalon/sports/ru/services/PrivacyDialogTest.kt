/*
 * Launches MainActivity with Navigator intents for chat, main and blog posts, and watches the
 * dialogs through Robolectric's shadows. It checks which launches raise the privacy dialog, that
 * Back does not close it, and that accepting clears every pending privacy flag of
 * PrivacyAndTermsSource.
 */
package etalon.sports.ru.services

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import privacy.consent.PrivacyAndTermsSource

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {

    @After
    fun stop() = stopKoin()

    /**
     * A part (chat, blogs, else main) asks while its privacy is pending; Back leaves the dialog showing (the part can't be used
     * without a choice); an accept is kept, and chat's and blogs' accept main too.
     */
    @Test
    fun eachPartAsksWhileItsPrivacyIsPendingBackDoesNotDismissTheDialogAndTheAcceptIsKept() {
        val server = startServer()
        val navigator = GlobalContext.get().get<Navigator>()
        // True when the launch shows a new dialog; it then presses Back, expects the dialog to
        // still be up, and accepts it.
        fun asks(intent: Intent): Boolean {
            val before = ShadowDialog.getLatestDialog()
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            // Compared by identity with the dialog seen before the launch, so a dialog left from
            // an earlier launch does not count as asked.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } as AlertDialog? ?: return false
            // Both halves are sent because a Dialog acts on Back at key up, after a tracked key
            // down.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.isShowing)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }
        val opened = listOf(navigator.getChatScreenIntent("ch1"), navigator.getMainScreenIntent(), navigator.getBlogPostIntent("b2"), navigator.getBlogPostIntent("b2"))
        // Chat asks, and its accept also covers main, which then does not ask. The first blog post
        // asks; the same post again does not.
        assertEquals(listOf(true, false, true, false), opened.map(::asks))
        val privacy = GlobalContext.get().get<PrivacyAndTermsSource>()
        assertEquals(listOf(false, false, false), listOf(privacy.observeMainPrivacyPending(), privacy.observeChatPrivacyPending(), privacy.observeBlogsPrivacyPending()).map { it.blockingGet() })
        server.shutdown()
    }
}
