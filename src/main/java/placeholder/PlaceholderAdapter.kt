/*
 * A fallback AdapterDelegate that shows a static placeholder row for any item that no other
 * delegate claims.
 */
package placeholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreLayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

/**
 * AdapterDelegates uses a fallback delegate only when no registered delegate matches a position,
 * so it has no isForViewType of its own.
 */
class PlaceholderAdapter<T : List<Any>> : AbsFallbackAdapterDelegate<T>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(CoreLayoutIds.item_placeholder)
        return PlaceholderViewHolder(view)
    }

    /**
     * Binding does nothing, because the placeholder row looks the same for every item.
     */
    override fun onBindViewHolder(items: T, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
