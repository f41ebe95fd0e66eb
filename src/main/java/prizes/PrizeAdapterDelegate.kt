/*
 * Claims Prize items and inflates a platform one-line layout per row. On each bind it sets the
 * title and the click, then reports the row as shown.
 */
package prizes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import prize.Prize

/** A prize row: shown once it is bound, opened by a tap. */
class PrizeAdapterDelegate(
    private val prizeClickListener: (Prize) -> Unit,
    private val prizesScrollListener: () -> Unit,
    private val prizesShownListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Prize

    /**
     * The root of simple_list_item_1 is a TextView, which onBindViewHolder casts itemView to.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val prize = items[position] as Prize
        (holder.itemView as TextView).text = prize.title
        holder.itemView.setOnClickListener { prizeClickListener(prize) }
        // Runs on every bind, so the same row scrolled back into view reports again.
        prizesShownListener()
    }
}
