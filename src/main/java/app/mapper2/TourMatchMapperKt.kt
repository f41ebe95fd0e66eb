/*
 * Turns a TourMatchRecord into a TourMatch whose progress and list of matches are taken from the
 * record.
 */
package app.mapper2

import app.codec.TourMatchRecord
import match.MatchProgress
import tour.TourMatch

fun TourMatchRecord.toTourMatch(eventMapper: EventMapper): TourMatch {
    // A missing progress value becomes 0. matches stays null when items is null, and null items
    // are dropped before each wrapped match is mapped.
    return TourMatch(
        progress = MatchProgress(progress?.value ?: 0),
        matches = items?.filterNotNull()?.map {
            eventMapper.mapNonNull(it.wrapper.match)
        }
    )
}
