package app.match

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The match sections' SwipeRefreshLayout: in the match screen's scroll (no height limit) it is as tall as its list,
 * so that a section shows all its rows; SwipeRefreshLayout itself would take no height there.
 */
class SectionRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED || childCount == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The list, found by its type: a touch-down brings the refresh circle to the front (the last child).
        val list = children.first { it is RecyclerView }.apply { measure(widthMeasureSpec, heightMeasureSpec) }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(list.measuredHeight, MeasureSpec.EXACTLY))
    }
}
