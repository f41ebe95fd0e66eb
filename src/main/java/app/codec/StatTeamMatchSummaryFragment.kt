/*
 * Maps a side's score, penalty score, team and three shot figures between a response reader and a
 * marshaller. The nested stat object is flattened into Stat, which keeps only shotsOnTarget,
 * shotsOffTarget and ballPossession and drops the object's typename. marshaller rebuilds that
 * object with the fixed typename statTeamMatchStat. Field definitions are named companion values,
 * and typename is reused at both levels.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The StatTeamMatchSummaryFragment selection on statTeamMatch: score, penalty score, team and shot figures. */
data class StatTeamMatchSummaryFragment(
    val __typename: String,
    val score: Int?,
    val penaltyScore: Int?,
    val team: StatTeamChildFragment?,
    val stat: Stat?
) {
    /**
     * The three figures taken from the nested stat object; any of them may be null.
     */
    data class Stat(val shotsOnTarget: Int?, val shotsOffTarget: Int?, val ballPossession: Int?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, __typename)
        w.writeInt(score_, score)
        w.writeInt(penaltyScore_, penaltyScore)
        w.writeObject(team_, team?.marshaller())
        /**
         * A null stat writes null. Otherwise the three figures are written inside a new object
         * under the fixed typename.
         */
        w.writeObject(stat_, stat?.let { s ->
            ResponseFieldMarshaller { sw ->
                sw.writeString(typename, "statTeamMatchStat")
                sw.writeInt(onTarget, s.shotsOnTarget); sw.writeInt(offTarget, s.shotsOffTarget); sw.writeInt(possession, s.ballPossession)
            }
        })
    }

    companion object {
        /**
         * typename serves both the fragment and the nested stat object.
         */
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val score_ = ResponseField.forInt("score", "score", null, true, null)
        private val penaltyScore_ = ResponseField.forInt("penaltyScore", "penaltyScore", null, true, null)
        private val team_ = ResponseField.forObject("team", "team", null, true, null)
        private val stat_ = ResponseField.forObject("stat", "stat", null, true, null)
        private val onTarget = ResponseField.forInt("shotsOnTarget", "shotsOnTarget", null, true, null)
        private val offTarget = ResponseField.forInt("shotsOffTarget", "shotsOffTarget", null, true, null)
        private val possession = ResponseField.forInt("ballPossession", "ballPossession", null, true, null)

        /**
         * Throws when the top-level __typename is missing or when StatTeamChildFragment.map
         * throws. A stat object without its own __typename still reads, because only its three
         * figures are read.
         */
        fun map(reader: ResponseReader) = StatTeamMatchSummaryFragment(
            __typename = reader.readString(typename)!!,
            score = reader.readInt(score_),
            penaltyScore = reader.readInt(penaltyScore_),
            team = reader.readObject(team_) { StatTeamChildFragment.map(it) },
            stat = reader.readObject(stat_) { Stat(it.readInt(onTarget), it.readInt(offTarget), it.readInt(possession)) }
        )
    }
}
