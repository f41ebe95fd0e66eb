package app.core

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object CoreLayoutIds {
    @JvmField val item_placeholder = R.layout.item_placeholder
}
