package strings

import etalon.sports.ru.R

/** Name of the debug preferences file. */
object StringIds {
    @JvmField val debugPreferences = R.string.debug_preferences
}
