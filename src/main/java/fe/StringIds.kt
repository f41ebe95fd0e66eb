package fe

import etalon.sports.ru.R

/** Strings of the content tabs. */
object StringIds {
    @JvmField val comments = R.string.comments
}
