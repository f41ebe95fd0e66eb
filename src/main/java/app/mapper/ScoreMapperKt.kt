/*
 * Wraps a Header's value directly in a Score with no transformation.
 */
package app.mapper

import app.codec.TeamStatFragment
import app.domain.Score

fun TeamStatFragment.Header.toScore(): Score {
    return mapScore()
}

private fun TeamStatFragment.Header.mapScore(): Score {
    return Score(value)
}
