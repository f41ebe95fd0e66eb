/*
 * Opens the settings screen against the local server and turns on the Cards switch. It checks both
 * the registration the server receives and the value stored in NotificationSettings.
 */
package etalon.sports.ru.services

import androidx.appcompat.widget.SwitchCompat
import app.base.Navigator
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.views
import notification.NotificationSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {

    @After
    fun stop() = stopKoin()

    /** The settings screen shows a switch per push choice; a change is stored and the device registered again with it. */
    @Test
    fun aSwitchIsStoredAndTheDeviceRegisteredAgainWithIt() {
        val server = startServer()
        val activity = open(GlobalContext.get().get<Navigator>().getSettingsScreenIntent())
        // Every SwitchCompat anywhere in the container's view tree, eight in all.
        val switches = views(activity.findViewById(R.id.container)).filterIsInstance<SwitchCompat>()
        assertEquals(8, switches.size)
        // single throws unless exactly one switch is titled Cards.
        val cards = switches.single { it.text == "Cards" }
        assertFalse(cards.isChecked)
        cards.performClick()

        val query = server.store.root.getAsJsonObject("query")
        // The registration arrives after the click, so the test polls until the server's store has
        // a registeredDevices entry.
        waitFor { query.has("registeredDevices") }
        // The last registration carries card set to true.
        assertTrue(query.getAsJsonArray("registeredDevices").last().asJsonObject["settings"].asJsonObject["card"].asBoolean)
        assertTrue(GlobalContext.get().get<NotificationSettings>().cards)
        server.shutdown()
    }
}
