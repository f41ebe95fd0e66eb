package app.startup

import etalon.sports.ru.R

/** Layouts that the adapters inflate. */
object LayoutIds {
    @JvmField val itemConfigSettings = R.layout.item_config_settings
    @JvmField val itemConfigSwitch = R.layout.item_config_switch
}
