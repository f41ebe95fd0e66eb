/*
 * Copies a Score's value unchanged into a new ScoreView.
 */
package app.mapper

import app.domain.Score
import app.view.ScoreView

fun Score.toScoreView(): ScoreView {
    return mapScoreView()
}

private fun Score.mapScoreView(): ScoreView {
    return ScoreView(value)
}
