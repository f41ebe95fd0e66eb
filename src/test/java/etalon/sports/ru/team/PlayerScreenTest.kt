package etalon.sports.ru.team

import android.content.Intent
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @After
    fun stop() = stopKoin()

    private val navigator get() = GlobalContext.get().get<Navigator>()

    private val profile = listOf("Kylian Star", "FORWARD  1998-12-20", "30  12  5", "Paris  7  30  12  5", "Paris 2:1 Rivals")

    @Test
    fun playerScreenShowsTheProfileAndKeepsItForWhenTheServerIsGone() {
        val server = startServer()
        assertEquals(profile, texts(open(navigator.getPlayerScreenIntent("p1"))))
        server.shutdown()
        assertEquals(profile, texts(open(navigator.getPersonScreenIntent("p1"))))
    }

    @Test
    fun squadListsTheTeamsPlayersAndAClickOpensThePlayer() {
        val server = startServer()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "squad")
        val activity = open(intent)
        assertEquals(listOf("Kylian Star  FORWARD  30  12  5"), texts(activity))
        views(activity.findViewById(etalon.sports.ru.R.id.container)).last().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("player", "p1"), listOf(started.getStringExtra(MainActivity.SCREEN), started.getStringExtra("id")))
        server.shutdown()
    }
}
