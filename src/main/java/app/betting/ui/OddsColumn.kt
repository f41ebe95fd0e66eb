package app.betting.ui

import etalon.sports.ru.R

/** Column labels of the odds. */
object OddsColumn {
    @JvmField val home = R.string.home
    @JvmField val draw = R.string.draw
    @JvmField val away = R.string.away
}
