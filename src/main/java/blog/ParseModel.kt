package blog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentListStyle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import model.News
import model.PostModel
import news.adapter.NewsStatusModel
import news.adapter.NewsStatusViewHolder
import poll.PollView
import reaction.UserReaction
import target.ReactionTarget

/**
 * The feed's news row: the title, the date and the lead's poll (a tap on an option votes; a voted poll
 * shows its percentages); a tap opens the news. Below, the article's post row: like / dislike with the
 * count (the listener gets the button's reaction and the user's current one), comments and share. The
 * other listeners are those of the row's menu.
 */
class ParseModel(
    private val onBrowseListener: (String) -> Unit,
    private val onBlogPostClickListener: (News) -> Unit,
    private val onPollListener: (String, String, String, String) -> Unit,
    private val onCommentListener: (ObjectType, String, CommentListStyle) -> Unit,
    private val reactionListener: (ReactionTarget, ObjectType, String, UserReaction, Int) -> Unit,
    private val onShareListener: (String, String, String) -> Unit,
    private val onTagListener: (String) -> Unit,
    private val onComplaintBlogPost: (String) -> Unit,
    private val onRemoveBlogPost: (String) -> Unit,
    private val onEditBlogPost: (String) -> Unit,
    private val onBanUser: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val fakeUserBanListener: (String) -> Unit,
    private val fakeUserReportListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is News

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        lateinit var row: NewsStatusViewHolder
        row = NewsStatusViewHolder(parent.inflate(R.layout.item_feed_news),
            { type, objectType, id, _, value -> reactionListener(type, objectType, id, row.news.reaction, value) },
            { url, title, _ -> onShareListener(title.orEmpty(), url, "") },
            { onCommentListener(ObjectType.NEWS, row.news.id, CommentListStyle.ICON) })
        return row
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val news = items[position] as News
        val post = news as? PostModel
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = post?.title
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = post?.date?.let { formatDate(it) }
        holder.itemView.setOnClickListener { onBlogPostClickListener(news) }
        post?.let { (holder as NewsStatusViewHolder).bind(NewsStatusModel(it)) }
        val poll = post?.structuredDescription?.firstNotNullOfOrNull { it.poll }
        holder.itemView.findViewById<PollView>(R.id.pollView).show(poll) { it, option -> onPollListener(news.id, it.id, option.questionId, option.answerId) }
    }
}
