package app.betting.ui

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object LayoutIds {
    @JvmField val itemBetting = R.layout.item_betting_large_banner_with_divider
}
