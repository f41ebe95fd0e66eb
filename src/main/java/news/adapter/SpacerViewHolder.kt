/*
 * Holds the inflated spacer view, which has no state of its own.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
