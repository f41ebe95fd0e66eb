/*
 * Builds an OtherTourMatch from a MatchRecord. Progress becomes a status, each side's team goes
 * through TeamMapper, and each non-null event goes through PlayerMapper.
 */
package app.mapper2

import app.codec.MatchRecord
import datamapper.TeamMapper
import match.MatchSides
import status.toMatchStatus
import tour.OtherTourMatch

/**
 * A missing score or team block sets each count to 0. The home side reads the scores block and the
 * away side reads the teams block.
 */
fun MatchRecord.toEvent(playerMapper: PlayerMapper, teamMapper: TeamMapper): OtherTourMatch =
    OtherTourMatch(
        id = id,
        progress = progress.toMatchStatus(),
        time = time,
        title = title,
        home = MatchSides(scores?.home ?: 0, scores?.away ?: 0,
            teamMapper.map(scores?.team?.link?.record)
        ),
        away = MatchSides(teams?.home ?: 0, teams?.away ?: 0, teamMapper.map(teams?.team?.link?.record)),
        details = playerMapper.mapList(events?.filterNotNull().orEmpty())
    )
