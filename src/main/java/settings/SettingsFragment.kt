/*
 * Fills the linear_root content container with one switch row per notification choice. Each switch
 * starts from the current NotificationSettings value. On a change, it stores the new value and
 * then registers the device again; a failed registration is logged and the switch keeps its new
 * state.
 */
package settings

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.binding2.LinearRootBinding
import app.startup.LayoutIds
import etalon.sports.ru.R
import etalon.sports.ru.devmode.databinding.ItemConfigSwitchBinding
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.logError
import notification.NotificationSettings
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

/**
 * The push settings: a switch per notification choice that the device registers with. A change is
 * stored and the device registered again with the new choices.
 */
class SettingsFragment : BaseFragment() {

    private val notificationSettings: NotificationSettings by inject()

    override fun getLayoutRes() = R.layout.linear_root

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = LinearRootBinding.bind(view).content
        // Inflates a switch row, adds it to content and wires it, so rows appear in the order of
        // the calls below.
        fun toggle(title: Int, checked: Boolean, store: (Boolean) -> Unit) =
            ItemConfigSwitchBinding.bind(content.inflate(LayoutIds.itemConfigSwitch).also(content::addView)).debugSwitch.run {
                setText(title)
                isChecked = checked
                setOnCheckedChangeListener { _, isChecked ->
                    store(isChecked)
                    // Runs after store, so the registration carries the value just written; each
                    // change starts its own request.
                    notificationSettings.registerDevice().subscribe({}, { it.logError() })
                }
            }
        with(notificationSettings) {
            toggle(R.string.push_breaking_news, breakingNews) { breakingNews = it }
            // matchAnnouncement is an Int: any positive value shows as on, and the switch writes
            // back only 1 or 0, so a stored 3 shows on and becomes 0 when switched off.
            toggle(R.string.push_match_announcement, matchAnnouncement > 0) { matchAnnouncement = if (it) 1 else 0 }
            toggle(R.string.push_kickoff, kickoff) { kickoff = it }
            toggle(R.string.push_goals, goals) { goals = it }
            toggle(R.string.push_cards, cards) { cards = it }
            toggle(R.string.push_results, results) { results = it }
            toggle(R.string.push_chat, chatNotification) { chatNotification = it }
            toggle(R.string.push_night_mode, nightMode) { nightMode = it }
        }
    }
}
