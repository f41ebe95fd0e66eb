package etalon.sports.ru.services

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import etalon.sports.ru.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import privacy.consent.PrivacyAndTermsSource

@RunWith(RobolectricTestRunner::class)
class ConsentAndPrivacyTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun launcherStartAsksForConsentAndPrivacyAcceptsAreKeptPerSection() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(activity).consentStatus)

        val privacy = GlobalContext.get().get<PrivacyAndTermsSource>()
        val pending = { listOf(privacy.observeMainPrivacyPending(), privacy.observeChatPrivacyPending(), privacy.observeBlogsPrivacyPending()).map { it.blockingGet() } }
        assertEquals(listOf(true, true, true), pending())
        privacy.acceptMainAndChatPrivacy().blockingAwait()
        assertEquals(listOf(false, false, true), pending())
    }
}
