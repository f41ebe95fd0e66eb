package app.mapper

import app.codec.Signature
import app.common.Mapper
import app.model.SeasonSummaryEntity

class StatisticEntityMapper : Mapper<Signature, SeasonSummaryEntity>() {
    /**
     * A null signature maps to null; otherwise toSeason builds the summary.
     */
    override fun mapNothing(signature: Signature?) = signature?.toSeason()
}
