package etalon.sports.ru.devmode.config.presentation.model

/** A remote config key and the value that the dev-mode screen shows for it. */
data class DebugConfigItemModel(val key: String, val value: String)

/** The dev-mode row of the debug remote-config switch. */
object DebugSwitchItemModel
