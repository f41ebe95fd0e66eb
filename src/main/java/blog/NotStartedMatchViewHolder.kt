/*
 * Shows the team header row as a bare placeholder layout and turns a tap into a callback.
 */
package blog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import header.TeamHeaderItem

/** The feed's team header row; a tap hands on to [onClick] (the blog post editor). */
class NotStartedMatchViewHolder(private val onClick: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TeamHeaderItem

    /**
     * The holder keeps no view references, because binding only sets a click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_placeholder)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Every row passes the same empty string, whichever header is bound.
        holder.itemView.setOnClickListener { onClick("") }
    }
}
