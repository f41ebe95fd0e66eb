/*
 * Turns PostReactionPanelModel entries of a mixed adapter-delegates list into
 * PostReactionPanelViewHolder rows inflated from item_post_reaction_panel. Its only state is the
 * reaction and comment-list callbacks, which it passes to every holder it creates, so all panels
 * report to the same handlers.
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

class ReactionPanelDelegate(
    private val reactionListener: (object_: ReactionObject, objectType: ObjectType, objectId: String, action: ReactionAction, fanId: Int) -> Unit,
    private val onOpenCommentList: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PostReactionPanelViewHolder(parent.inflate(R.layout.item_post_reaction_panel), reactionListener, onOpenCommentList)

    /**
     * Only this type check guards the casts in onBindViewHolder.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PostReactionPanelModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as PostReactionPanelViewHolder).bind(items[position] as PostReactionPanelModel)
    }
}
