package app.ads.delegate

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads2.AdListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The ad row of a screen's list: shows the banner bound to its AdListItem. */
class AdTracker(private val screen: String, private val adUnitProvider: () -> String) : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is AdListItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val frame = holder.itemView as FrameLayout
        frame.removeAllViews()
        (items[position] as AdListItem).bannerAdView()?.let { frame.addView(it) }
    }
}
