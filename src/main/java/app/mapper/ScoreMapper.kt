/*
 * Mapper adapter turning a Header into a Score via toScore, and null stays null.
 */
package app.mapper

import app.base.Mapper
import app.codec.TeamStatFragment
import app.domain.Score

class ScoreMapper : Mapper<TeamStatFragment.Header, Score>() {
    override fun mapItem(input: TeamStatFragment.Header?): Score? {
        return input?.toScore()
    }
}
