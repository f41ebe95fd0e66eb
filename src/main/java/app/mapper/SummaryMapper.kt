/*
 * Mapper adapter from Season to SeasonView, and null input returns null.
 */
package app.mapper

import app.base.Mapper
import app.domain.Season
import app.view.SeasonView

class SummaryMapper : Mapper<Season, SeasonView>() {
    override fun mapItem(input: Season?): SeasonView? {
        return input?.toSummary()
    }
}
