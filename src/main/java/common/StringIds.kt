package common

import etalon.sports.ru.R

/** Strings of the base activity. */
object StringIds {
    @JvmField val permissionError = R.string.permission_error
}
