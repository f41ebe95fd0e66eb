package app.mapper

import app.base.Mapper
import app.codec.Messages2
import app.domain.Score

class ScoreMapper : Mapper<Messages2.Header, Score>() {
    /**
     * Null headers map to null; non-null ones go through toScore.
     */
    override fun mapItem(input: Messages2.Header?): Score? {
        return input?.toScore()
    }
}
