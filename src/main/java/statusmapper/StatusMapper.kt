/*
 * Turns a server match-status fragment into the header's MatchStatusModel; unknown statuses become
 * UNKNOWN.
 */
package statusmapper

import app.codec.MatchStatusFragment
import status.MatchStatusModel
import status.toMatchStatus

class StatusMapper {
    fun map(status: MatchStatusFragment) =
        MatchStatusModel(status.id, status.status.toMatchStatus(), status.homeTeamId, status.awayTeamId, status.seasonId)
}
