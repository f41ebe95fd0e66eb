package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

typealias ViewTypeDelegate<T> = AdapterDelegate<T>

/**
 * A RecyclerView adapter over a list of mixed rows; each row's delegate (in [delegatesManager])
 * creates and binds it. Delegates of any list type can be added.
 */
abstract class BaseDelegateAdapter<T : List<*>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @set:JvmName("assignItems")
    var items: T? = null

    protected val delegatesManager = Delegates<T>()

    class Delegates<T> {
        val manager = AdapterDelegatesManager<T>()

        @Suppress("UNCHECKED_CAST")
        fun addDelegate(delegate: AdapterDelegate<*>): Delegates<T> = apply { manager.addDelegate(delegate as AdapterDelegate<T>) }

        @Suppress("UNCHECKED_CAST")
        fun setFallbackDelegate(delegate: AdapterDelegate<*>): Delegates<T> = apply { manager.setFallbackDelegate(delegate as AdapterDelegate<T>) }
    }

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) = delegatesManager.manager.getItemViewType(items!!, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegatesManager.manager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.manager.onBindViewHolder(items!!, position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.manager.onBindViewHolder(items!!, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.manager.onViewRecycled(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegatesManager.manager.onViewAttachedToWindow(holder)
}
