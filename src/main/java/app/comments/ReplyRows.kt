/*
 * Two AdapterDelegates share one List<Any> comment list, and each claims its rows by item type.
 * ReplyDelegate takes ChildCommentModel items and fills in name, date and text.
 * MoreRepliesDelegate takes MoreReplies markers and reuses the reply layout with a fixed label. On
 * a tap it passes the marker's parentId to the onMore callback.
 */
package app.comments

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.inflate

/** The row under a comment's replies that loads the next ones. */
data class MoreReplies(val parentId: String)

/** A reply under its comment: author, date and text. */
class ReplyDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ChildCommentModel

    override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_reply)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds because isForViewType accepted only a ChildCommentModel at this position.
        val reply = items[position] as ChildCommentModel
        holder.itemView.findViewById<TextView>(R.id.txt_name).text = reply.user.name
        holder.itemView.findViewById<TextView>(R.id.txt_date).text = formatDate(reply.date)
        holder.itemView.findViewById<TextView>(R.id.txt_text).text = reply.text
    }
}

/** The "more replies" row: a tap hands on the comment whose next replies to load. */
class MoreRepliesDelegate(private val onMore: (parentId: String) -> Unit) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MoreReplies

    /**
     * The label is set once when the holder is created, because every row of this type shows the
     * same text; only the click target changes from one bind to the next.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_reply).apply { findViewById<TextView>(R.id.txt_text).setText(R.string.more_replies) }) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val more = items[position] as MoreReplies
        // The listener is replaced on each bind, so a recycled row hands on the parentId of its
        // current item and not of an earlier one.
        holder.itemView.setOnClickListener { onMore(more.parentId) }
    }
}
