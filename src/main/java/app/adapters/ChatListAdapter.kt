/*
 * Plugs ChatModel rows into a delegate-based RecyclerView list. The delegate manager asks
 * isForViewType for each position, creates a ChatViewHolder over the itemChat layout when it needs
 * a new holder of this type, and then calls onBindViewHolder to fill that holder from the item.
 * Holders are reused across positions, so all per-item content has to come from bind.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ChatModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import content.ContentModel
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import holders.ChatViewHolder
import reaction.Reaction
import res.Layouts
import target.ReactionTarget

/**
 * Delegate for ChatModel rows. The five callbacks (the last: an item chosen in the row's menu) go to
 * ChatViewHolder once, at creation, and are shared by every item it later binds.
 */
class ChatListAdapter(
    private val openContentListener: (chatModel: ContentModel, openComments: Boolean) -> Unit,
    private val openContentParentListener: (id: String, objectType: ObjectType) -> Unit,
    private val onAddReactionListener: (
        reaction: Reaction,
        objectTypeId: ObjectType,
        contentID: String,
        reactionTarget: ReactionTarget?,
        versionIndex: Int
    ) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
    private val onMenuItemClick: (itemId: Int, model: ChatModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatViewHolder(
            parent.inflate(Layouts.itemChat),
            openContentListener,
            openContentParentListener,
            onAddReactionListener,
            onOpenUrl,
            onMenuItemClick
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims a position only when its item is a ChatModel, and the manager routes creation and
        // binding here just for such positions.
        return items[position] is ChatModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts rely on that routing. Payloads are ignored, so every bind redraws the whole
        // row.
        val viewHolder = holder as ChatViewHolder
        val item = items[position] as ChatModel
        viewHolder.bind(item)
    }
}
