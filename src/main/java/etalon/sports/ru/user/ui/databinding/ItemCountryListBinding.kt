/*
 * Binds a country row's layout. bind casts the view to its ConstraintLayout root, finds the flag
 * image and the title text by id, and hands them out as typed fields.
 */
package etalon.sports.ru.user.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R

/** A country row of the country picker: flag and name. */
class ItemCountryListBinding private constructor(
    private val rootView: ConstraintLayout,
    val imgFlag: ImageView,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * A missing id throws rather than leaving a field null, so every field is set once bind
         * returns.
         */
        @JvmStatic
        fun bind(view: View) = ItemCountryListBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.imgFlag),
            ViewCompat.requireViewById(view, R.id.title)
        )
    }
}
