/*
 * Binds a switch to the stored boolean preference test_chatroom_is_enable, which defaults to
 * false; the holder shows the stored value once when it is built and writes each toggle back
 * through the delegated property.
 */
package app.devmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.devmode.databinding.ItemDeveloperChatRoomBinding
import storage.MainPreferences

class ChatRoomViewHolder(
    mainPreferences: MainPreferences,
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemDeveloperChatRoomBinding.bind(viewHolder.itemView)
    }

    private var testChatRoomIsEnabled: Boolean by mainPreferences.booleanPreference(
        name = "test_chatroom_is_enable",
        defaultValue = false,
    )

    init {
        with(viewBinding) {
            testChatRoomSwitch.isChecked = testChatRoomIsEnabled

            // Attached after the initial isChecked assignment, so showing the stored value does
            // not write it back.
            testChatRoomSwitch.setOnCheckedChangeListener { _, isChecked ->
                testChatRoomIsEnabled = isChecked
            }
        }
    }
}
