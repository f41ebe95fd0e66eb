package app.match.presenter

import etalon.sports.ru.R

/** Colours of the lineup rows. */
object ColorIds {
    @JvmField val substitution_divider_background = R.color.substitution_divider_background
}
