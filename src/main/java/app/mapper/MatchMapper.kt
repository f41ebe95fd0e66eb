/*
 * Adapts the Summary-to-Match extension to the Mapper base, so a null summary yields null rather
 * than a Match.
 */
package app.mapper

import app.base.Mapper
import app.codec.TeamStatFragment
import app.domain.Match

class MatchMapper(private val mapper: StatisticEntityMapper) : Mapper<TeamStatFragment.Summary, Match>() {
    override fun mapItem(input: TeamStatFragment.Summary?): Match? {
        return input?.toMatch(mapper)
    }
}
