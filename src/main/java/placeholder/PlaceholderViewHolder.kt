/*
 * A holder for the placeholder row with no views bound and no behavior.
 */
package placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
