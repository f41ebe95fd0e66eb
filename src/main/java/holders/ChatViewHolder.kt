/*
 * Binds one chat message to a RecyclerView row and routes its taps. bind stores the message and
 * fills the name, quote, text and likes count. The click listeners are set once in init and read
 * item when tapped, so they act on the latest bound message; bind must run before any tap because
 * item is lateinit. The first tap on the more button builds the popup menu. Each tap copies item
 * into menuItem and shows edit and delete only for one's own message, or complain and block only
 * for others'. The chosen action id and that copied message go to onMenuItemClick.
 */
package holders

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatModel
import content.ContentModel
import etalon.sports.ru.R
import etalon.sports.ru.extension.setWebLinks
import etalon.tribuna.com.enums.ObjectType
import reaction.Reaction
import target.ReactionTarget

/** A chat message row: author, the quoted message, text and likes; a tap quotes it; its menu edits, deletes, complains or blocks. */
class ChatViewHolder(
    view: View,
    openContentListener: (chatModel: ContentModel, openComments: Boolean) -> Unit,
    openContentParentListener: (id: String, objectType: ObjectType) -> Unit,
    onAddReactionListener: (Reaction, ObjectType, String, ReactionTarget?, Int) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
    onMenuItemClick: (itemId: Int, model: ChatModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private lateinit var item: ChatModel
    // The message that the open menu was opened on: a rebind while it is open doesn't change what it acts on.
    private lateinit var menuItem: ChatModel
    private val nameView: TextView = view.findViewById(R.id.txt_name)
    private val quoteView: TextView = view.findViewById(R.id.txt_status)
    private val textView: TextView = view.findViewById(R.id.txt_text)
    private val likesView: TextView = view.findViewById(R.id.txt_react_count)
    private val moreButton: View = view.findViewById(R.id.img_more)

    /**
     * Built lazily on the first tap of the more button, then reused for every later tap on this
     * holder.
     */
    private val menu by lazy {
        PopupMenu(itemView.context, moreButton).apply {
            inflate(R.menu.chat_message_menu)
            setOnMenuItemClickListener { onMenuItemClick(it.itemId, menuItem); true }
        }
    }

    init {
        itemView.setOnClickListener { openContentListener(item, false) }
        // A tap on the author's name passes the user's id with ObjectType.COMMENT as its kind.
        nameView.setOnClickListener { openContentParentListener(item.user.id, ObjectType.COMMENT) }
        moreButton.setOnClickListener {
            menuItem = item
            menu.menu.run {
                // Visibility is reset on every tap because the one menu is reused across rebinds.
                // For example, if an own message is bound after someone else's, edit and delete
                // become visible again.
                for (id in listOf(R.id.action_edit, R.id.action_delete)) findItem(id).isVisible = item.isOwn
                for (id in listOf(R.id.action_complain, R.id.action_block)) findItem(id).isVisible = !item.isOwn
            }
            menu.show()
        }
    }

    fun bind(item: ChatModel) {
        this.item = item
        nameView.text = item.user.name
        // A null quote becomes empty text, so a recycled row doesn't keep the previous message's
        // quote.
        quoteView.text = item.quote.orEmpty()
        textView.text = item.text
        // Link handling is set up again after each new text.
        textView.setWebLinks(itemView, onOpenUrl)
        likesView.text = item.likesCount.toString()
    }
}
