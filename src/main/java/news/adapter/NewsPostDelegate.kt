/*
 * Turns NewsStatusModel entries of a mixed adapter-delegates list into NewsStatusViewHolder rows
 * inflated from item_news_status. The delegate keeps no state beyond its three callbacks, which it
 * hands to every holder it creates, so reactions, shares and comment-list opens from all rows
 * reach the same handlers.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import actions.ReactionAction
import app.news.view.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.enums.ObjectType
import reactions.ReactionObject

class NewsPostDelegate(
    private val reactionListener: (object_: ReactionObject, objectType: ObjectType, objectId: String, action: ReactionAction, fanId: Int) -> Unit,
    private val onShareListener: (url: String, title: String?, description: String?) -> Unit,
    private val onOpenCommentList: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsStatusViewHolder(parent.inflate(R.layout.item_news_status), reactionListener, onShareListener, onOpenCommentList)

    /**
     * Only this type check guards the casts in onBindViewHolder.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is NewsStatusModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsStatusViewHolder).bind(items[position] as NewsStatusModel)
    }
}
