/*
 * A holder for the spacer row that keeps no state or bindings.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
