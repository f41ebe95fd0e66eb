package core

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object Layouts {
    @JvmField val ITEM = R.layout.item_standing
}
