package theme

import etalon.sports.ru.R

/** Theme colours of the match summary. */
object ColorRes {
    @JvmField val highlight = R.color.highlight
    @JvmField val STAT_VALUE = R.color.stat_value
}
