package team.statistics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** The team rows' pager; realItem is the page shown. */
class TeamPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    val realItem get() = currentItem
}

/** Shows which of the pager's pages is selected ("1/3"). */
class PageIndicator(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var count = 0

    fun setCount(count: Int) {
        this.count = count
        setSelection(0)
    }

    fun setSelection(position: Int) {
        text = if (count > 0) "${position + 1}/$count" else ""
    }
}
