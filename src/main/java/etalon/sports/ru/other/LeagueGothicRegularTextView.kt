/*
 * TextView that loads its font from resources when it is created.
 */
package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import etalon.sports.ru.R

/** A TextView in the League Gothic font (res/font/league_gothic_regular). */
class LeagueGothicRegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Runs after the superclass has read the XML attributes, so it replaces any typeface given in
     * the layout.
     */
    init {
        typeface = ResourcesCompat.getFont(context, R.font.league_gothic_regular)
    }
}
