/*
 * Copies a Season's value unchanged into a new SeasonView.
 */
package app.mapper

import app.domain.Season
import app.view.SeasonView

fun Season.toSummary(): SeasonView {
    return mapSummary()
}

private fun Season.mapSummary(): SeasonView {
    return SeasonView(value)
}
