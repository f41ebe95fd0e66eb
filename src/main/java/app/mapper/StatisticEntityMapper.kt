package app.mapper

import app.codec.LogoFragment
import app.common.Mapper
import app.model.SeasonSummaryEntity

class StatisticEntityMapper : Mapper<LogoFragment, SeasonSummaryEntity>() {
    /**
     * A null logo maps to null; otherwise toSeason builds the summary.
     */
    override fun mapNothing(logo: LogoFragment?) = logo?.toSeason()
}
