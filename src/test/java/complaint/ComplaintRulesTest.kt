/*
 * Builds ComplaintPresenter from app.di6.module with a view that records its unauthorized and sent
 * calls, and checks two rules. Blocked user ids are kept as a set in preferences, so a repeated id
 * adds nothing. A complaint is sent only once a session token is stored; before that the view is
 * told the user is unauthorized.
 */
package complaint

import android.os.Looper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.MainPreferences

@RunWith(RobolectricTestRunner::class)
class ComplaintRulesTest {

    @After
    fun stop() {
        stopKoin()
        // Resetting the plugins undoes the io handler set in the test, so later tests get the real
        // io scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun blockedUsersAreKeptOnceAndOnlyASignedInUserMayComplain() {
        // Io work runs on the calling thread, so idling the main looper is enough to deliver each
        // result.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val prefs = GlobalContext.get().get<MainPreferences>()
        val calls = mutableListOf<String>()
        val view = object : ComplaintView {
            override val disposables = CompositeDisposable()
            override fun release() = Unit
            override fun hideLoading() = Unit
            override fun showUnauthorized() { calls += "unauthorized" }
            override fun showComplaintSent(objectId: String, complaintType: ComplaintType) { calls += "sent $objectId" }
        }
        loadKoinModules(app.di6.module)
        val presenter = GlobalContext.get().get<ComplaintPresenter> { parametersOf(view) }

        // u1 is blocked twice, but the stored set keeps it once.
        listOf("u1", "u2", "u1").forEach(presenter::blockUser)
        // The token is still empty here, so the presenter reports unauthorized instead of sending.
        presenter.checkAuthorized("c1", ComplaintType.NEWS)
        // Idling here delivers the first callback before the token changes.
        shadowOf(Looper.getMainLooper()).idle()
        var token by prefs.stringPreference("session_token", "")
        // The token is written through the same preference key the presenter checks, so the second
        // complaint is sent.
        token = "t"
        presenter.checkAuthorized("c2", ComplaintType.NEWS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("u1", "u2"), prefs.getStringSet("blocked_users", emptySet()))
        assertEquals(listOf("unauthorized", "sent c2"), calls)
    }
}
