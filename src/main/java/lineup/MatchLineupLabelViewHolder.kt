/*
 * Binds a label row by writing its title into the item view, which must itself be a TextView.
 */
package lineup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class MatchLineupLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: MatchLineupLabelModel) {
        (itemView as TextView).text = item.title
    }
}
