package etalon.sports.ru.auth

import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rateapp.RateAppInteractor

@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private val server = startServer()

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun feedbackReachesTheServer() {
        assertTrue(GlobalContext.get().get<RateAppInteractor>().sendFeedback("More stats, please").blockingGet())
        val soup = server.store.root.getAsJsonObject("query").getAsJsonArray("soups").last().asJsonObject
        assertEquals("rate_app_feedback", soup.get("key").asString)
        assertEquals("More stats, please", soup.get("value").asString)
    }
}
