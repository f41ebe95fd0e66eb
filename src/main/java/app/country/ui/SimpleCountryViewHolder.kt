/*
 * Row holder with no bind logic; it only wraps the given view.
 */
package app.country.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleCountryViewHolder(view: View) : RecyclerView.ViewHolder(view)
