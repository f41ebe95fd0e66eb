/*
 * Builds a Match from a Summary: id, title, date and status are copied, and only
 * body.value.logoFragment goes through the StatisticEntityMapper.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.domain.Match

fun TeamStatFragment.Summary.toMatch(
    mapper: StatisticEntityMapper
): Match {
    return mapMatch(mapper)
}

private fun TeamStatFragment.Summary.mapMatch(
    mapper: StatisticEntityMapper
): Match {
    return Match(
        id = id,
        title = title,
        date = date,
        status = status,
        body = mapper.map(body.value.logoFragment)
    )
}
