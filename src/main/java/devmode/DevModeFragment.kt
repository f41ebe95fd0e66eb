/*
 * Builds the developer settings screen as one RecyclerView list. When the view is created it joins
 * three row delegates into a ListDelegationAdapter and fills the adapter from the injected remote
 * config repository's keys. Each config row reads its value through a DebugRemoteConfigSource made
 * from the fragment's context.
 */
package devmode

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.devmode.ChatRoomAdapter
import app.devmode.ChatRoomItem
import app.remoteconfig.DebugRemoteConfigSource
import app.remoteconfig.RemoteConfigRepository
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.R
import etalon.sports.ru.devmode.config.presentation.model.DebugConfigItemModel
import etalon.sports.ru.devmode.config.presentation.model.DebugSwitchItemModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

/** The dev-mode screen: the debug remote-config switch, the test chat-room switch and a row per config key. */
class DevModeFragment : BaseFragment() {

    private val remoteConfigRepository: RemoteConfigRepository by inject()

    override fun getLayoutRes() = R.layout.fragment_dev_mode

    override fun getMenuItems(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every item type put into items below needs one of these delegates.
        val adapter = ListDelegationAdapter<List<Any>>(
            DebugSwitchItemDelegate(preferences), ChatRoomAdapter(preferences), DebugConfigItemDelegate()
        )
        // A row shows the override stored for its key, else the fetched value.
        val source = DebugRemoteConfigSource(requireContext())
        // The two switch rows come first, then one row per key in the order getAllValues gives
        // them; keys a and b make four rows.
        adapter.items = listOf<Any>(DebugSwitchItemModel, ChatRoomItem) +
            remoteConfigRepository.getAllValues().keys.map { DebugConfigItemModel(it, source.getString(it)) }
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        // The cast on the line above smart-casts view, so the layout's root must be a RecyclerView
        // or the cast throws.
        view.adapter = adapter
    }
}
