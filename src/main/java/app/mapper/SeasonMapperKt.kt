package app.mapper

import app.codec.LogoFragment
import app.domain.Season

fun LogoFragment.toSeason(): Season {
    return mapSeason()
}

private fun LogoFragment.mapSeason(): Season {
    // The logo's value is wrapped as is, with no validation here.
    return Season(value)
}
