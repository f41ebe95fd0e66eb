/*
 * Binds each BlogPostModel row into the news header layout: the RecyclerView picks this delegate
 * through isForViewType, creates a plain holder, then fills the title, date, body and poll on each
 * bind. Both callbacks default to doing nothing.
 */
package blog

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.text.ShareTextFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.inflate
import model.BlogPostModel
import poll.PollView

/** A blog post's title row: its title and date, its body and its poll (a tap on an option hands on the vote); a tap hands the post on. */
class BlogTitleDelegate(
    private val onClick: (BlogPostModel) -> Unit = {},
    private val onVote: (post: BlogPostModel, pollId: String, optionId: String) -> Unit = { _, _, _ -> },
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is BlogPostModel

    override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_news_header)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val post = items[position] as BlogPostModel
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = post.title
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = formatDate(post.publishDate)
        holder.itemView.findViewById<TextView>(R.id.txtDescription).apply {
            // An empty description hides the body view, but its text is still built below.
            isVisible = post.description.isNotEmpty()
            // The description's blocks are written as spans into a fresh builder on every bind.
            text = SpannableStringBuilder().also { ShareTextFormatter.appendStructuredDescription(it, false, post.description) {} }
        }
        // Only the first description block that carries a poll is shown. With no such block, show
        // gets null.
        holder.itemView.findViewById<PollView>(R.id.pollView).show(post.description.firstNotNullOfOrNull { it.poll }) { poll, option ->
            onVote(post, poll.id, option.answerId)
        }
        // The listener is set again on each bind because holders are reused, so a tap reports the
        // post bound now and not an earlier one.
        holder.itemView.setOnClickListener { onClick(post) }
    }
}
