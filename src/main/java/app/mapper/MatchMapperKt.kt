package app.mapper

import app.codec.Messages2
import app.domain.Match

fun Messages2.Summary.toMatch(
    mapper: StatisticEntityMapper
): Match {
    return mapMatch(mapper)
}

private fun Messages2.Summary.mapMatch(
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
