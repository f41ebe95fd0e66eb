package app.match.presenter

import etalon.sports.ru.R

/** Dimensions of the lineup rows. */
object DimenIds {
    @JvmField val formation_divider_padding = R.dimen.formation_divider_padding
}
