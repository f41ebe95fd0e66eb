package etalon.sports.ru.betting.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** The betting offers carousel: a horizontal list of the bookmakers' banners. */
class ItemBettingCarouselBinding private constructor(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemBettingCarouselBinding(view as FrameLayout, ViewCompat.requireViewById(view, R.id.recyclerView))
    }
}
