/*
 * Shows UserNotificationLabelModel entries as rows built from the itemNotificationLabel layout.
 * This delegate passes the holder no callbacks, so the row gets only what bind gives it.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import holders.UserNotificationLabelViewHolder
import notification.UserNotificationLabelModel
import res.Layouts

class UserNotificationLabelAdapter() : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserNotificationLabelViewHolder(
            parent.inflate(Layouts.itemNotificationLabel)
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UserNotificationLabelModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The manager sends only positions whose item passed isForViewType here, which keeps both
        // casts valid. Payloads are ignored, so each bind is a full one.
        val viewHolder = holder as UserNotificationLabelViewHolder
        val item = items[position] as UserNotificationLabelModel
        viewHolder.bind(item)
    }
}
