package team

import etalon.sports.ru.match.model.LogoModel

/** A team as a match shows it. */
data class TeamInfo(val id: String, val name: String?, val logo: LogoModel?)
