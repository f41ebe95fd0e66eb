/*
 * Builds a Career from a CareerEntity. The id, name, team and tournament are copied unchanged, and
 * only the statistics go through the SummaryMapper the caller supplies; map simply forwards to
 * mapInternal.
 */
package app.mapper

import app.domain.Career
import app.model.CareerEntity

object PlayerCareerStatsMapper {

    fun map(career: CareerEntity, mapper: SummaryMapper): Career {
        return mapInternal(career, mapper)
    }

    private fun mapInternal(career: CareerEntity, mapper: SummaryMapper): Career {
        return with(career) {
            Career(
                id, name, team, tournament, mapper.convert(statistics)
            )
        }
    }
}
