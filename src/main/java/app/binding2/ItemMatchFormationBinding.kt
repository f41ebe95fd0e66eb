package app.binding2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

class ItemMatchFormationBinding private constructor(
    private val rootView: FrameLayout,
    val titleText: TextView,
    val valueText: TextView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemMatchFormationBinding(
            view as FrameLayout,
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.valueText)
        )
    }
}
