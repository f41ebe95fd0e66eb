package blog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdsListAdapter
import app.base.BaseFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import diff.ListDiffCallback
import etalon.sports.ru.R
import org.koin.core.module.Module

/** A blog screen: its rows (the given delegates; other rows as placeholders) in one list, with the blog module loaded. */
abstract class BlogRowsFragment : BaseFragment() {

    protected abstract fun delegates(): List<AdapterDelegate<*>>

    // An AdsListAdapter, so that a NativeAdLoader can fill its ad rows.
    private val adapter by lazy {
        object : AdsListAdapter() {
            init {
                delegates().forEach { delegatesManager.addDelegate(it) }
            }
        }
    }

    /** The rows shown now. */
    protected val rows: List<Any> get() = adapter.items.orEmpty()

    /**
     * Shows [rows]; the load has ended, so the progress bar hides. Rows added or taken away reach the adapter as such, as the
     * news feed's do (a new page as inserted rows, whose ad slots NativeAdLoader fills); the same rows changed in place are redrawn.
     */
    protected fun show(rows: List<Any>) {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
        val old = adapter.items.orEmpty()
        adapter.items = rows.toMutableList()
        if (rows == old) adapter.notifyDataSetChanged() else DiffUtil.calculateDiff(ListDiffCallback(rows, old), false).dispatchUpdatesTo(adapter)
    }

    override fun getLayoutRes() = R.layout.recycler_refresh

    override fun getMenuItems(): List<Module> = listOf(blogModule)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BlogRowsFragment.adapter
        }
    }
}
