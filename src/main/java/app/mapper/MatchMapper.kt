package app.mapper

import app.base.Mapper
import app.codec.Messages2
import app.domain.Match

class MatchMapper(private val mapper: StatisticEntityMapper) : Mapper<Messages2.Summary, Match>() {
    /**
     * A null summary yields null; the statistic mapper handles the body.
     */
    override fun mapItem(input: Messages2.Summary?): Match? {
        return input?.toMatch(mapper)
    }
}
