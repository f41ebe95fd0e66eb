/*
 * Holds an inflated row view and adds no state or binding logic of its own.
 */
package standing.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view)
