package app.mapper

import app.codec.Messages2
import app.domain.Team

fun Messages2.Body.toTeam(): Team {
    return mapTeam()
}

private fun Messages2.Body.mapTeam(): Team {
    // Team holds just the body's value, with no conversion.
    return Team(value)
}
