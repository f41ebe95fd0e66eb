/*
 * Decodes a tag, and the object it points at, from a GraphQL response into nested data classes,
 * and writes the same tree back. Reading starts at TagShortInfoFragment.map, which hands the
 * object field to TagObject.map, which hands its value to Value.map. Each level reads from its own
 * FIELDS array by index, so the array order and the indices used in map and marshaller must stay
 * in step. Value.map uses the __typename it reads first to decide whether to build a team or a
 * player. Value.marshaller flattens whichever kind is set back into one shared set of fields.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import schema.TagType

/** fragment TagShortInfoFragment on Tag: a news tag and the team, player or tournament it stands for. */
data class TagShortInfoFragment(val __typename: String, val id: String, val title: String, val obj: TagObject) {

    /**
     * A picture as read from a response: its main field is stored in url, which may be null.
     * __typename is required, and map throws through !! if it is absent.
     */
    data class Logo(val __typename: String, val url: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], url) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, true, null))
            fun map(reader: ResponseReader) = Logo(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]))
        }
    }

    /**
     * These are plain holders with no reader or writer of their own. Value.map builds Team, Player
     * and Tournament from flat fields, and it always passes null for Player.clubs.
     */
    data class Club(val name: String?)
    data class Career(val type: Int?, val club: Club?)
    data class Team(val id: String, val logo: Logo, val kit: Logo)
    data class Player(val id: String, val logo: Logo, val name: String, val lastName: String, val clubs: List<Career?>?)
    data class Tournament(val id: String, val logo: Logo)

    /**
     * fragments is null when the response has no value object, and marshaller then writes a null
     * value field.
     */
    data class TagObject(val __typename: String, val type: TagType, val fragments: Value?) {

        data class Fragments(val team: Team?, val player: Player?, val tournament: Tournament?)

        /** The object's value, read by its type (statTeam, statPlayer or statTournament). */
        data class Value(val __typename: String, val fragments: Fragments) {
            /**
             * Writes only the first six fields and has no write for FIELDS[6]. A tournament's id
             * and logo leave through the shared id and logo fields.
             */
            fun marshaller() = ResponseFieldMarshaller { w ->
                w.writeString(FIELDS[0], __typename)
                // logo and id come from whichever of team, player or tournament is set, checked in
                // that order. For a statTeam value, the team's logo and id win even when a
                // tournament was also read.
                val logo = fragments.team?.logo ?: fragments.player?.logo ?: fragments.tournament?.logo
                w.writeString(FIELDS[1], fragments.team?.id ?: fragments.player?.id ?: fragments.tournament?.id)
                w.writeObject(FIELDS[2], logo?.marshaller())
                // kit exists only on Team, and name and lastName only on Player, so for other
                // kinds these writes pass null.
                w.writeObject(FIELDS[3], fragments.team?.kit?.marshaller())
                w.writeString(FIELDS[4], fragments.player?.name)
                w.writeString(FIELDS[5], fragments.player?.lastName)
            }

            companion object {
                /**
                 * Index 6 is the inline fragment that applies only under the statTournament type
                 * condition. Indices 1 to 5 are nullable, so one array serves all three kinds.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("id", "id", null, true, null),
                    ResponseField.forObject("logo", "logo", null, true, null),
                    ResponseField.forObject("kit", "kit", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("statTournament")))))

                /**
                 * Reads every field that any kind might carry, then keeps only what matches the
                 * __typename. Missing id, name and lastName become empty strings, and a missing
                 * logo or kit becomes Logo("Logo", null), because Team and Player declare them
                 * non-null. Example: __typename statPlayer, id "7", name "A" and no kit yields
                 * player = Player("7", logo, "A", lastName, null) and team = null, and the
                 * placeholder kit is discarded.
                 */
                fun map(reader: ResponseReader): Value {
                    val typename = reader.readString(FIELDS[0])!!
                    val id = reader.readString(FIELDS[1]).orEmpty()
                    val logo = reader.readObject(FIELDS[2]) { Logo.map(it) } ?: Logo("Logo", null)
                    val kit = reader.readObject(FIELDS[3]) { Logo.map(it) } ?: Logo("Logo", null)
                    val name = reader.readString(FIELDS[4]).orEmpty()
                    val lastName = reader.readString(FIELDS[5]).orEmpty()
                    // The tournament branch ignores typename. It is filled whenever the
                    // statTournament fragment reader returns a result, and that fragment's logo
                    // main is copied into url.
                    return Value(typename, Fragments(
                        team = if (typename == "statTeam") Team(id, logo, kit) else null,
                        player = if (typename == "statPlayer") Player(id, logo, name, lastName, null) else null,
                        tournament = reader.readFragment(FIELDS[6]) { StatTournamentShortInfoFragment.map(it) }
                            ?.let { Tournament(it.id, Logo(it.logo.__typename, it.logo.main)) }))
                }
            }
        }

        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            // The enum goes back out as its rawValue string.
            w.writeString(FIELDS[1], type.rawValue)
            w.writeObject(FIELDS[2], fragments?.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject("value", "value", null, true, null))

            /**
             * __typename and type are required, and !! throws if either is missing. The raw type
             * string passes through TagType.safeValueOf before it is stored.
             */
            fun map(reader: ResponseReader) = TagObject(
                reader.readString(FIELDS[0])!!,
                TagType.safeValueOf(reader.readString(FIELDS[1])!!),
                reader.readObject(FIELDS[2]) { Value.map(it) })
        }
    }

    /**
     * Writes in the same order that map reads, with obj going out under the response name object.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeString(FIELDS[1], id)
        w.writeString(FIELDS[2], title)
        w.writeObject(FIELDS[3], obj.marshaller())
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forObject("obj", "object", null, false, null))

        /**
         * This is the top-level entry point. All four fields are required, including the object
         * field kept as obj, and a null from the reader ends in a NullPointerException from !!.
         */
        fun map(reader: ResponseReader) = TagShortInfoFragment(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2])!!,
            reader.readObject(FIELDS[3]) { TagObject.map(it) }!!)

        /**
         * Query text for this fragment. It spreads StatTournamentShortInfoFragment, whose reader
         * fills the tournament branch in Value.map.
         */
        const val FRAGMENT_DEFINITION = """fragment TagShortInfoFragment on Tag {
  __typename
  id
  title
  obj: object {
    __typename
    type
    value {
      __typename
      ... on statTeam { id logo { __typename main } kit { __typename main } }
      ... on statPlayer { id name lastName logo: avatar { __typename main } }
      ...StatTournamentShortInfoFragment
    }
  }
}"""
    }
}
