/*
 * Wraps a non-null TopScorerEntity's value, unchanged, in a TopScorer for TopScorerDomainMapper.
 * map forwards to mapInternal.
 */
package app.mapper

import app.domain.TopScorer
import app.model.TopScorerEntity

object TopScorerEntityMapping {

    fun map(topScorer: TopScorerEntity): TopScorer {
        return mapInternal(topScorer)
    }

    private fun mapInternal(topScorer: TopScorerEntity): TopScorer {
        return TopScorer(topScorer.value)
    }
}
