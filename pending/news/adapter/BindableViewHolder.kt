/*
 * Wraps an item view as a RecyclerView holder, with a bind entry taking an ArticleBlockModel.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import model.ArticleBlockModel

class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(model: ArticleBlockModel) {}
}
