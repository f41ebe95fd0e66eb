/*
 * Turns a TopScorerEntity into a TopScorer through TopScorerEntityMapping, which copies its value.
 * Null maps to null.
 */
package app.mapper

import app.common.Mapper
import app.domain.TopScorer
import app.model.TopScorerEntity

class TopScorerDomainMapper : Mapper<TopScorerEntity, TopScorer>() {
  override fun mapNothing(topScorer: TopScorerEntity?): TopScorer? =
      topScorer?.let { TopScorerEntityMapping.map(it) }
}
