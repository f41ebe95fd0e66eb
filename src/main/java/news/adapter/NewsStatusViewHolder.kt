/*
 * Binds a post's reaction state to the like and dislike buttons and counters, and turns taps into
 * calls on listeners supplied from outside. The base holder keeps the bound post in news, and
 * every click handler reads it. Clicks are wired once in init, so each tap acts on the post bound
 * at that moment. The post-row subclass adds a share button and binds its own row model through
 * the same bindNews.
 */
package news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import actions.ReactionAction
import app.news.view.R
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType
import model.PostModel
import reactions.ReactionObject

/** Like / dislike with the news' count and the comment count; a tap on a reaction asks to rate, switch or take it back. */
open class PostReactionPanelViewHolder(
    view: View,
    private val reactionListener: (ReactionObject, ObjectType, String, ReactionAction, Int) -> Unit,
    onOpenCommentList: () -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set only by bindNews; a tap before the first bind reads it uninitialized and throws.
     */
    lateinit var news: PostModel
        protected set

    private val likeButton: ImageView = view.findViewById(R.id.img_like)
    private val dislikeButton: ImageView = view.findViewById(R.id.img_dislike)
    private val reactCountView: TextView = view.findViewById(R.id.txt_react_count)
    private val commentsView: TextView = view.findViewById(R.id.txt_comments)

    init {
        likeButton.setOnClickListener { react(ReactionType.LIKE) }
        dislikeButton.setOnClickListener { react(ReactionType.DISLIKE) }
        commentsView.setOnClickListener { onOpenCommentList() }
    }

    /**
     * The action comes from pairing the post's current reaction with the tapped type; the value
     * passed is always 1.
     */
    private fun react(type: ReactionType) = reactionListener(type, ObjectType.NEWS, news.id, ReactionAction.of(news.reaction, type), 1)

    protected fun bindNews(news: PostModel) {
        this.news = news
        likeButton.isSelected = news.reaction == ReactionType.LIKE
        dislikeButton.isSelected = news.reaction == ReactionType.DISLIKE
        reactCountView.text = news.reactCount.toString()
        commentsView.text = news.commentCount.toString()
    }

    fun bind(model: PostReactionPanelModel) = bindNews(model.news)
}

/** The post row: the reaction panel's buttons and share, which hands on the news' url and title. */
class NewsStatusViewHolder(
    view: View,
    reactionListener: (ReactionObject, ObjectType, String, ReactionAction, Int) -> Unit,
    onShareListener: (url: String, title: String?, description: String?) -> Unit,
    onOpenCommentList: () -> Unit
) : PostReactionPanelViewHolder(view, reactionListener, onOpenCommentList) {

    init {
        // Only the post's url and title are handed on; the description is always null.
        view.findViewById<View>(R.id.txt_share).setOnClickListener { onShareListener(news.url, news.title, null) }
    }

    fun bind(model: NewsStatusModel) = bindNews(model.news)
}
