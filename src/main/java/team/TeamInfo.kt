package team

import etalon.sports.ru.match.model.LogoModel

/** A team as a match shows it. */
data class TeamInfo(val id: String, val name: String?, val logo: LogoModel?, val form: List<Form?>? = null) {
    /** One of the team's last results (W, D or L). */
    data class Form(val result: String)
}
