package app.mapper

import app.codec.Messages2
import app.domain.Score

fun Messages2.Header.toScore(): Score {
    return mapScore()
}

private fun Messages2.Header.mapScore(): Score {
    // Score carries only the header's value; nothing else is read.
    return Score(value)
}
