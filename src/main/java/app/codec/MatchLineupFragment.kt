/*
 * Converts the MatchLineupFragment selection between an Apollo response reader and writer and this
 * data class. map reads __typename and id, builds each side through the private side helper, and
 * turns each event into a MatchSummaryMainMatch.Event that has only the selected fields set.
 * marshaller writes the same tree back, and each nested marshaller writes its object's __typename
 * first. Both directions share the companion's field objects. The five player fields are matched
 * to EventValue.players() by position, so their order must stay the same in both places.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The MatchLineupFragment selection on statMatch: each side's team and lineup (number, position,
 * whether in the starting eleven, the player) and the match's key events.
 */
data class MatchLineupFragment(
    val __typename: String,
    val id: String,
    val home: Side?,
    val away: Side?,
    val events: List<MatchSummaryMainMatch.Event>?
) {
    /**
     * One team's entry: the team fragment and its lineup, whose null items map drops.
     */
    data class Side(val team: StatTeamChildFragment?, val lineup: List<LineupPlayer>?)

    data class LineupPlayer(val number: Int?, val position: String?, val start: Boolean?, val player: StatPlayerFragment?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, __typename)
        /**
         * writeCustom sends id through the ID custom type field, the counterpart of readCustomType
         * in map.
         */
        w.writeCustom(id_, id)
        /**
         * Home and away go through the same writer code, which pairs each field with its side; a
         * null side is written as a null object.
         */
        listOf(home_ to home, away_ to away).forEach { (field, side) ->
            w.writeObject(field, side?.let { s ->
                ResponseFieldMarshaller { sw ->
                    sw.writeString(typename, "statTeamMatch")
                    sw.writeObject(team, s.team?.marshaller())
                    sw.writeList(lineup, s.lineup) { items, list ->
                        items?.forEach { p ->
                            list.writeObject(ResponseFieldMarshaller { pw ->
                                pw.writeString(typename, "statLineup")
                                pw.writeInt(number, p.number); pw.writeString(position, p.position); pw.writeBoolean(start, p.start)
                                pw.writeObject(player, p.player?.marshaller())
                            })
                        }
                    }
                }
            })
        }
        /**
         * Companion.events names the field, because a bare events here is the class's events
         * property, which is passed as the list to write.
         */
        w.writeList(Companion.events, events) { items, list ->
            items?.forEach { e ->
                list.writeObject(ResponseFieldMarshaller { ew ->
                    ew.writeString(typename, "statEvent")
                    ew.writeCustom(id_, e.id)
                    ew.writeString(type, e.type)
                    ew.writeObject(value, e.value?.let { v ->
                        ResponseFieldMarshaller { vw ->
                            vw.writeString(typename, e.type.orEmpty())
                            vw.writeInt(matchTime, v.matchTime)
                            vw.writeString(eventTeam, v.team)
                            // zip pairs each of the five player fields with the entry of
                            // EventValue.players() at the same position, for example goalScorer
                            // with the second entry; a null player is written as a null object.
                            players.zip(v.players()) { field, p -> vw.writeObject(field, p?.marshaller()) }
                        }
                    })
                })
            }
        }
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val id_ = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val home_ = ResponseField.forObject("home", "home", null, true, null)
        private val away_ = ResponseField.forObject("away", "away", null, true, null)
        private val team = ResponseField.forObject("team", "team", null, true, null)
        private val lineup = ResponseField.forList("lineup", "lineup", null, true, null)
        private val number = ResponseField.forInt("number", "number", null, true, null)
        private val position = ResponseField.forString("position", "position", null, true, null)
        private val start = ResponseField.forBoolean("start", "start", null, true, null)
        private val player = ResponseField.forObject("player", "player", null, true, null)
        /**
         * The radarType argument is bound to the query variable kinds, so the operation that uses
         * this fragment has to define that variable.
         */
        private val events = ResponseField.forList(
            "events", "events", mapOf("radarType" to mapOf("kind" to "Variable", "variableName" to "kinds")), true, null
        )
        private val type = ResponseField.forString("type", "type", null, true, null)
        private val value = ResponseField.forObject("value", "value", null, true, null)
        private val matchTime = ResponseField.forInt("matchTime", "matchTime", null, true, null)
        private val eventTeam = ResponseField.forString("team", "team", null, true, null)
        /**
         * Built in the order player, goalScorer, assist, playerIn, playerOut, which matches
         * EventValue.players() and the positions p[0] to p[4] in map.
         */
        private val players = listOf("player", "goalScorer", "assist", "playerIn", "playerOut")
            .map { ResponseField.forObject(it, it, null, true, null) }

        /**
         * GraphQL text of this fragment together with the MatchLineupSide and
         * StatTeamChildFragment fragments it spreads; StatPlayerFragment is spread as well, but
         * its text is not part of this string.
         */
        const val DEFINITION = """
fragment MatchLineupFragment on statMatch {
  __typename
  id
  home { __typename ...MatchLineupSide }
  away { __typename ...MatchLineupSide }
  events(radarType: ${'$'}kinds) {
    __typename
    id
    type
    value {
      __typename
      matchTime
      team
      player { __typename ...StatPlayerFragment }
      goalScorer { __typename ...StatPlayerFragment }
      assist { __typename ...StatPlayerFragment }
      playerIn { __typename ...StatPlayerFragment }
      playerOut { __typename ...StatPlayerFragment }
    }
  }
}
fragment MatchLineupSide on statTeamMatch {
  __typename
  team { __typename ...StatTeamChildFragment }
  lineup {
    __typename
    number
    position
    start
    player { __typename ...StatPlayerFragment }
  }
}
fragment StatTeamChildFragment on statTeam {
  __typename
  id
  name
  logo { __typename main }
  kit { __typename main }
  lastFive { __typename pointsDiff }
}
"""

        /**
         * Builds a Side from one statTeamMatch object: the team goes through
         * StatTeamChildFragment.map, and each lineup item becomes a LineupPlayer, with null items
         * removed by filterNotNull.
         */
        private fun side(r: ResponseReader) = Side(
            r.readObject(team) { StatTeamChildFragment.map(it) },
            r.readList(lineup) { item ->
                item.readObject { p ->
                    LineupPlayer(p.readInt(number), p.readString(position), p.readBoolean(start), p.readObject(player) { StatPlayerFragment.map(it) })
                }
            }?.filterNotNull()
        )

        /**
         * The !! calls throw when __typename or id is absent, matching their non-optional field
         * declarations; events keeps only non-null items.
         */
        fun map(reader: ResponseReader) = MatchLineupFragment(
            reader.readString(typename)!!,
            reader.readCustomType<String>(id_)!!,
            reader.readObject(home_) { side(it) },
            reader.readObject(away_) { side(it) },
            reader.readList(events) { item ->
                item.readObject { e ->
                    MatchSummaryMainMatch.Event(
                        e.readCustomType<String>(id_)!!, e.readString(type), null,
                        e.readObject(value) { v ->
                            val p = players.map { field -> v.readObject(field) { StatPlayerFragment.map(it) } }
                            // unixTime is not selected here, so Event gets null for it. The
                            // unselected status, period, time, periodType and both scores are
                            // passed as null; p[0] is player, and p[1] to p[4] are goalScorer,
                            // assist, playerIn and playerOut.
                            MatchSummaryMainMatch.EventValue(v.readString(eventTeam), null, p[0], null, v.readInt(matchTime), p[1], p[2], p[3], p[4], null, null, null, null)
                        }
                    )
                }
            }?.filterNotNull()
        )
    }
}
