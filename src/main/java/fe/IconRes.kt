package fe

import etalon.sports.ru.R

/** Icons of the country list. */
object IconRes {
    @JvmField val ARROW = R.drawable.ic_arrow
}
