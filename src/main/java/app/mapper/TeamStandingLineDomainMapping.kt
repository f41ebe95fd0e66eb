/*
 * Builds a TeamStandingLine from a non-null entity. The constructor receives score first and name
 * second, the reverse of the order TeamStandingLineMapping2 uses on the entity side.
 */
package app.mapper

import app.domain.TeamStandingLine
import app.model.TeamStandingLineEntity

object TeamStandingLineDomainMapping {

  fun map(line: TeamStandingLineEntity): TeamStandingLine {
        return mapInternal(line)
  }

  private fun mapInternal(line: TeamStandingLineEntity): TeamStandingLine {
    return TeamStandingLine(line.score, line.name)
  }
}
