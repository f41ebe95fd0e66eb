/*
 * Adapts toTourMatch to BaseMapper, returning null for a null record and otherwise mapping its
 * matches with EventMapper.
 */
package app.mapper2

import app.codec.TourMatchRecord
import base.BaseMapper
import tour.TourMatch

class TourMatchMapper(
    private val tourMatchMapper: EventMapper
) : BaseMapper<TourMatchRecord, TourMatch>() {
    override fun map(record: TourMatchRecord?): TourMatch? {
        return record?.toTourMatch(tourMatchMapper)
    }
}
