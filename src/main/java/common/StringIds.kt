package common

import etalon.sports.ru.R

object StringIds {
    val permissionError = R.string.permission_error
}
