/*
 * Turns a domain Match into a MatchView using a SummaryMapper, and null input returns null.
 */
package app.mapper

import app.base.Mapper
import app.domain.Match
import app.view.MatchView

class MatchViewMapper(private val mapper: SummaryMapper) : Mapper<Match, MatchView>() {
    override fun mapItem(input: Match?): MatchView? {
        return input?.map(mapper)
    }
}
