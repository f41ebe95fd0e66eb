/*
 * Converts a GraphQL team-match stat object between reader and writer form and plain Kotlin
 * values. The companion's map reads __typename, score and an optional team in field-array order,
 * and Team.map passes its own reader to Fragments.map, which reads the nested PlayerTeamFragment.
 * Each marshaller reverses this, writing the same fields in the same order and handing nested
 * values to their own marshallers. Every fields array is indexed by position, so reads and writes
 * must use the same indices.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PlayerStatTeamMatchFragment (
    val __typename: String,
    val score: Int,
    val team: Team?
) {
    data class Team (
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments (
            val playerTeamFragment: PlayerTeamFragment
        ) {
            /**
             * Writes the fragment into the writer it is given, so its fields sit beside Team's
             * __typename and not in a child object.
             */
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(playerTeamFragment.marshaller())
            }

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Uses the reader that Team.map passes in, so the fragment is read from the team
                 * object itself; the !! throws if the fragment comes back null.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    playerTeamFragment = reader.readFragment(fields[0]) { reader1 ->
                        PlayerTeamFragment.map(reader1)
                    }!!
                )
            }
        }

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // Runs after __typename is written, and shares the same writer rather than opening a
            // nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            // The second entry is the field the fragment spread is read through.
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The reader is shared with Fragments.map because the fragment spread has no object of
             * its own in the response.
             */
            fun map(reader: ResponseReader): Team = Team(
                __typename = reader.readString(fields[0])!!,
                fragments = Fragments.map(reader)
            )
        }
    }

    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], score)
        // A null team yields a null marshaller here, which fits the nullable flag (true) on
        // fields[2].
        writer.writeObject(fields[2], team?.marshaller())
    }

    companion object {
        /**
         * "fragment PlayerStatTeamMatchFragment on statTeamMatch {\n
         *   __typename\n
         *   score\n
         *   team {\n
         *     __typename\n
         *     ...PlayerTeamFragment\n
         *   }\n
         * }"
         */
        val QUERY_DOCUMENT: String = "fragment PlayerStatTeamMatchFragment on statTeamMatch {\n  __typename\n  score\n  team {\n    __typename\n    ...PlayerTeamFragment\n  }\n}"

        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("score", "score", null, false, null),
            ResponseField.forObject("team", "team", null, true, null)
        )

        /**
         * __typename and score are declared non-null, so a missing value throws on !!, while team
         * stays null whenever readObject returns null.
         */
        fun map(reader: ResponseReader): PlayerStatTeamMatchFragment = PlayerStatTeamMatchFragment(
            __typename = reader.readString(fields[0])!!,
            score = reader.readInt(fields[1])!!,
            team = reader.readObject(fields[2]) { reader2 ->
                Team.map(reader2)
            }
        )
    }
}
