/*
 * Converts the MatchSubscriptionEvents selection between an Apollo response reader and writer and
 * this class. map reads the match id and the single event, turns the type string into an
 * ApolloEnumValue, and fills a MatchSummaryMainMatch.EventValue with only team, matchTime and the
 * five players. marshaller writes the event back using the enum's rawValue, both as type and as
 * the value's __typename. The field objects live in the companion and are shared by both
 * directions.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.ApolloEnumValue
import type.CustomType

/** A live match's latest event, as the MatchSubscription pushes it. */
data class MatchSubscriptionEvents(val __typename: String, val matchId: String?, val event: Event?) {

    /** The event; its value has the fields of its kind (see MatchSummaryMainMatch.EventValue). */
    data class Event(val id: String, val type: ApolloEnumValue, val unixTime: Long?, val value: MatchSummaryMainMatch.EventValue?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, __typename)
        w.writeCustom(matchId_, matchId)
        w.writeObject(event_, event?.let { e ->
            ResponseFieldMarshaller { ew ->
                ew.writeString(typename, "statEvent")
                ew.writeCustom(id_, e.id)
                ew.writeString(type_, e.type.rawValue)
                ew.writeLong(unixTime, e.unixTime)
                ew.writeObject(value, e.value?.let { v ->
                    ResponseFieldMarshaller { vw ->
                        vw.writeString(typename, e.type.rawValue)
                        vw.writeInt(matchTime, v.matchTime)
                        vw.writeString(team, v.team)
                        // zip pairs player, goalScorer, assist, playerIn and playerOut with
                        // EventValue.players() by position; a null player writes a null object.
                        players.zip(v.players()) { field, p -> vw.writeObject(field, p?.marshaller()) }
                    }
                })
            }
        })
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        /**
         * matchId is optional, unlike the event's id, so map reads it without !!.
         */
        private val matchId_ = ResponseField.forCustomType("matchId", "matchId", null, true, CustomType.ID, null)
        private val event_ = ResponseField.forObject("event", "event", null, true, null)
        private val id_ = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val type_ = ResponseField.forString("type", "type", null, true, null)
        /**
         * The Kotlin name unixTime maps to the unix_time response field.
         */
        private val unixTime = ResponseField.forLong("unix_time", "unix_time", null, true, null)
        private val value = ResponseField.forObject("value", "value", null, true, null)
        private val matchTime = ResponseField.forInt("matchTime", "matchTime", null, true, null)
        private val team = ResponseField.forString("team", "team", null, true, null)
        /**
         * The order must match EventValue.players() and the positions p[0] to p[4] in map.
         */
        private val players = listOf("player", "goalScorer", "assist", "playerIn", "playerOut")
            .map { ResponseField.forObject(it, it, null, true, null) }

        /** The selection, for the subscription's document. */
        const val DEFINITION = """
fragment MatchSubscriptionEvents on statMatchEvents {
  __typename
  matchId
  event {
    __typename
    id
    type
    unix_time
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
"""

        /**
         * Only __typename and event.id are forced with !!; a missing event gives a null event.
         */
        fun map(reader: ResponseReader) = MatchSubscriptionEvents(
            reader.readString(typename)!!,
            reader.readCustomType<String>(matchId_),
            reader.readObject(event_) { e ->
                Event(
                    e.readCustomType<String>(id_)!!,
                    ApolloEnumValue.safeValueOf(e.readString(type_)),
                    e.readLong(unixTime),
                    e.readObject(value) { v ->
                        val p = players.map { field -> v.readObject(field) { StatPlayerFragment.map(it) } }
                        // status, period, time, periodType and both scores are not selected and
                        // stay null; p[0] is player, and p[1] to p[4] are goalScorer, assist,
                        // playerIn and playerOut.
                        MatchSummaryMainMatch.EventValue(
                            v.readString(team), null, p[0], null, v.readInt(matchTime), p[1], p[2], p[3], p[4], null, null, null, null
                        )
                    }
                )
            }
        )
    }
}
