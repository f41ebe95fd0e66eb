package resources

import etalon.sports.ru.R

/** Colours of the formation rows. */
object ColorIds {
    @JvmField val FORMATION_HIGHLIGHT = R.color.formation_highlight
}
