package app.mapper

import app.codec.Signature
import app.domain.Season

fun Signature.toSeason(): Season {
    return mapSeason()
}

private fun Signature.mapSeason(): Season {
    // The signature's value is wrapped as is, with no validation here.
    return Season(value)
}
