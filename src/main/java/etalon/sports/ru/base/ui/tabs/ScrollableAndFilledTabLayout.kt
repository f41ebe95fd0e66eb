package etalon.sports.ru.base.ui.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** Tabs that fill the width when they fit, and scroll when they don't. */
class ScrollableAndFilledTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        tabMode = MODE_SCROLLABLE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (getChildAt(0)?.measuredWidth ?: 0 <= measuredWidth) {
            tabMode = MODE_FIXED
            tabGravity = GRAVITY_FILL
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
