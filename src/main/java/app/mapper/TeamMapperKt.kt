/*
 * Wraps a Body's value unchanged in a new Team.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.domain.Team

fun TeamStatFragment.Body.toTeam(): Team {
    return mapTeam()
}

private fun TeamStatFragment.Body.mapTeam(): Team {
    return Team(value)
}
