/*
 * Decodes one line of a team standing table from a GraphQL response and writes it back.
 * fromResponse reads the counters in the order of the fields array, then reads the required team
 * object. TeamRef.map pulls in Team.map for that object through an unconditional fragment read.
 * marshaller mirrors this path, writing the counters and then the team through Team's own
 * marshaller. Any rename must keep the fields array, the argument order in fromResponse and the
 * marshaller indices aligned.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The queries' name for this fragment. */
typealias StatTeamStandingLine = TeamLine

/**
 * fragment StatTeamStandingLine on statTeamStandingLine; the properties carry the names that the
 * standing mappers read (position = rank, won/drawn/lost = win/draw/loss, name = current_outcome,
 * teamRef = team).
 */
data class TeamLine(
    val __typename: String,
    val position: Int?,
    val played: Int?,
    val won: Int?,
    val drawn: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val points: Int?,
    val name: String?,
    val teamRef: TeamRef
) {
    /**
     * Wraps the team object. Its __typename is kept separately, and the team's own fields are read
     * from the same object as a fragment.
     */
    data class TeamRef(val __typename: String, val fragments: Fragments) {
        data class Fragments(val team: Team)

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            /**
             * writeFragment writes the team's fields into the current object rather than as a
             * nested field, matching the flat layout that TeamRef.map reads.
             */
            writer.writeFragment(fragments.team.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The fragment field has no conditions, so Team.map runs for any __typename. A null
             * result becomes a NullPointerException through !!.
             */
            fun map(reader: ResponseReader): TeamRef = TeamRef(
                __typename = reader.readString(fields[0])!!,
                fragments = Fragments(reader.readFragment(fields[1]) { Team.map(it) }!!)
            )
        }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], position)
        writer.writeInt(fields[2], played)
        writer.writeInt(fields[3], won)
        writer.writeInt(fields[4], drawn)
        writer.writeInt(fields[5], lost)
        writer.writeInt(fields[6], goalsFor)
        writer.writeInt(fields[7], goalsAgainst)
        writer.writeInt(fields[8], points)
        writer.writeString(fields[9], name)
        writer.writeObject(fields[10], teamRef.marshaller())
    }

    companion object {
        /**
         * Query text. It spreads StatTeamStandingFragment inside team, which TeamRef.map reads
         * through Team.map.
         */
        val QUERY_DOCUMENT: String = "fragment StatTeamStandingLine on statTeamStandingLine {\n  __typename\n  rank\n  played\n  win\n  draw\n  loss\n  goalsFor\n  goalsAgainst\n  points\n  current_outcome\n  team {\n    __typename\n    ...StatTeamStandingFragment\n  }\n}"

        /**
         * Every counter and current_outcome is nullable. __typename and team are declared
         * non-null, and fromResponse applies !! to both.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("rank", "rank", null, true, null),
            ResponseField.forInt("played", "played", null, true, null),
            ResponseField.forInt("win", "win", null, true, null),
            ResponseField.forInt("draw", "draw", null, true, null),
            ResponseField.forInt("loss", "loss", null, true, null),
            ResponseField.forInt("goalsFor", "goalsFor", null, true, null),
            ResponseField.forInt("goalsAgainst", "goalsAgainst", null, true, null),
            ResponseField.forInt("points", "points", null, true, null),
            ResponseField.forString("current_outcome", "current_outcome", null, true, null),
            ResponseField.forObject("team", "team", null, false, null)
        )

        /**
         * Each nullable counter is copied as read, so a missing rank gives position = null rather
         * than zero.
         */
        fun fromResponse(reader: ResponseReader): TeamLine = TeamLine(
            __typename = reader.readString(fields[0])!!,
            position = reader.readInt(fields[1]),
            played = reader.readInt(fields[2]),
            won = reader.readInt(fields[3]),
            drawn = reader.readInt(fields[4]),
            lost = reader.readInt(fields[5]),
            goalsFor = reader.readInt(fields[6]),
            goalsAgainst = reader.readInt(fields[7]),
            points = reader.readInt(fields[8]),
            name = reader.readString(fields[9]),
            teamRef = reader.readObject(fields[10]) { TeamRef.map(it) }!!
        )

        /**
         * Lets callers write TeamLine(reader) as a shorthand that does exactly what fromResponse
         * does.
         */
        operator fun invoke(reader: ResponseReader): TeamLine = fromResponse(reader)
    }
}
