/*
 * Reads and writes one team's selection in a GraphQL response: its typename and id, the season id
 * under homeTournament.currentSeason, and for each current tournament its id and current season
 * with matches. fromResponse walks the reader down these nested objects and flattens
 * homeTournament into the single homeSeasonId. marshaller rebuilds that nesting, filling in the
 * inner typenames with the fixed values statTournament and statSeason. Both directions share the
 * companion's ResponseField constants, and matches go through StatMatchFragment either way.
 */
package fragment

import app.codec.StatMatchFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The FullTeamInfoFragment selection on statTeam: the home tournament's current season and, for each
 * current tournament, its current season with the team's matches.
 */
data class FullTeamInfoFragment(
    val __typename: String,
    val id: String,
    val homeSeasonId: String?,
    val currentTournaments: List<CurrentTournament>?
) {
    data class CurrentTournament(val id: String, val currentSeason: CurrentSeason?)

    data class CurrentSeason(val id: String, val matches: List<StatMatchFragment>?)

    /**
     * Holds the home tournament only while reading, so fromResponse can pull out seasonId; it is
     * never written or exposed.
     */
    private class HomeTournament(val seasonId: String?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(typename, __typename)
        writer.writeCustom(id_, id)
        writer.writeObject(homeTournament, ResponseFieldMarshaller { t ->
            t.writeString(typename, "statTournament")
            // A null homeSeasonId writes currentSeason as null, but homeTournament itself is still
            // written as an object with its typename.
            t.writeObject(currentSeason, homeSeasonId?.let { s ->
                ResponseFieldMarshaller { w -> w.writeString(typename, "statSeason"); w.writeCustom(id_, s) }
            })
        })
        writer.writeList(tournaments, currentTournaments) { items, list ->
            items?.forEach { tournament ->
                list.writeObject(ResponseFieldMarshaller { t ->
                    t.writeString(typename, "statTournament")
                    t.writeCustom(id_, tournament.id)
                    t.writeObject(currentSeason, tournament.currentSeason?.let { s ->
                        ResponseFieldMarshaller { w ->
                            w.writeString(typename, "statSeason")
                            w.writeCustom(id_, s.id)
                            StatMatchFragment.writeList(w, matches, s.matches)
                        }
                    })
                })
            }
        }
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val id_ = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val homeTournament = ResponseField.forObject("homeTournament", "homeTournament", null, true, null)
        private val tournaments = ResponseField.forList("currentTournaments", "currentTournaments", null, true, null)
        private val currentSeason = ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
        /**
         * The idTeam argument is bound to the operation variable teamId, so the matches are those
         * of the team in that variable.
         */
        private val matches = ResponseField.forList(
            "matches", "matches", mapOf("idTeam" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null
        )

        /**
         * Reads the required id field at any of the three object levels; the !! throws if a
         * response leaves it out.
         */
        private fun id(reader: ResponseReader) = reader.readCustomType<String>(id_)!!

        /**
         * Null entries in currentTournaments are dropped, so the list holds only tournaments that
         * were read; a missing list stays null rather than empty.
         */
        fun fromResponse(reader: ResponseReader) = FullTeamInfoFragment(
            __typename = reader.readString(typename)!!,
            id = id(reader),
            homeSeasonId = reader.readObject(homeTournament) { t ->
                HomeTournament(t.readObject(currentSeason) { id(it) })
            }?.seasonId,
            currentTournaments = reader.readList(tournaments) { item ->
                item.readObject { t ->
                    CurrentTournament(id(t), t.readObject(currentSeason) { s -> CurrentSeason(id(s), StatMatchFragment.mapList(s, matches)) })
                }
            }?.filterNotNull()
        )
    }
}
