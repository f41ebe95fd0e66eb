/*
 * Adapts Score.toScoreView to the Mapper base, returning null when the Score is null.
 */
package app.mapper

import app.base.Mapper
import app.domain.Score
import app.view.ScoreView

/**
 * Presentation (View) mapper
 */
class ScoreViewMapper : Mapper<Score, ScoreView>() {
    override fun mapItem(input: Score?): ScoreView? {
        return input?.toScoreView()
    }
}
