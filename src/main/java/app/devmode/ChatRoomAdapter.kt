/*
 * Adapter delegate that handles ChatRoomItem entries of a mixed list by inflating
 * item_developer_chat_room into a ChatRoomViewHolder built with the shared preferences.
 */
package app.devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import storage.MainPreferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ChatRoomAdapter(
    private val mainPreferences: MainPreferences,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChatRoomViewHolder(
            mainPreferences,
            parent.inflate(R.layout.item_developer_chat_room),
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ChatRoomItem

    /**
     * Binding does nothing, because the holder reads and writes its preference itself when it is
     * constructed.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
