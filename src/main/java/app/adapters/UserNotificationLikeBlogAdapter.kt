/*
 * Displays UserNotificationLikeBlogModel entries with the itemNotificationLike layout. The chat
 * and comment like delegates inflate that same layout, so only the holder class and its callbacks
 * tell these rows apart. The profile, blog post and analytics callbacks are handed to the holder
 * once, when it is created.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import holders.UserNotificationLikeBlogViewHolder
import notification.UserNotification
import notification.UserNotificationLikeBlogModel
import res.Layouts

class UserNotificationLikeBlogAdapter(
    private val onOpenProfileListener: (uid: String) -> Unit,
    private val onOpenBlogPostListener: (postId: String) -> Unit,
    private val onSendOpenNotificationAnalytics: (
        userNotification: UserNotification,
        closeScreen: Boolean
    ) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserNotificationLikeBlogViewHolder(
            parent.inflate(Layouts.itemNotificationLike),
            onOpenProfileListener,
            onOpenBlogPostListener,
            onSendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only UserNotificationLikeBlogModel items are claimed, so holders from this delegate are
        // bound with nothing else.
        return items[position] is UserNotificationLikeBlogModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are not passed on, so every update rebinds the whole row.
        val viewHolder = holder as UserNotificationLikeBlogViewHolder
        val item = items[position] as UserNotificationLikeBlogModel
        viewHolder.bind(item)
    }
}
