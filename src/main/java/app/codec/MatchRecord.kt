/*
 * Converts the TourMatchFragment selection of a match between an Apollo response reader and writer
 * and this data class. map reads the match scalars, both statTeamMatch objects through one side
 * helper, and the scorer chain of each event, wrapping nested values in the small Team, Link,
 * Details, Detail, Body, Ref and RefBody classes. marshaller walks down those same classes and
 * writes a fixed __typename for each object. The private object F holds the field definitions that
 * both directions use, so changing a field there changes reading and writing together.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * A match of a tour (the TourMatchFragment selection): status (progress), kick-off (time), title,
 * the home side (scores: score, penalty score, team) and the away side (teams), and its goals.
 * link, detail, body and wrapper hold the fields of fragment spreads.
 */
data class MatchRecord(
    val id: String,
    val progress: String?,
    val time: Long?,
    val title: String?,
    val scores: Side?,
    val teams: Side?,
    val events: List<EventRecord?>?
) {
    /**
     * Used for both scores and teams: home and away are integers, and team is the wrapped team
     * fragment.
     */
    data class Side(val home: Int?, val away: Int?, val team: Team?)
    /**
     * Team and Link add no response level: map builds Team(Link(...)) from the single team object,
     * and side unwraps both when writing.
     */
    data class Team(val link: Link)
    data class Link(val record: StatTeamChildFragment)
    data class EventRecord(val id: String, val name: String?, val minute: Int?, val details: Details?)
    /**
     * Details, Detail and Body likewise all come from the single details object, which holds only
     * the scorer.
     */
    data class Details(val detail: Detail?)
    data class Detail(val body: Body?)
    data class Body(val scorer: Scorer?)
    /**
     * ref and assist share the Ref shape, each an object that holds one player object.
     */
    data class Scorer(val playerName: String?, val goals: String?, val ref: Ref?, val assist: Ref?)
    data class Ref(val body: RefBody?)
    data class RefBody(val player: StatPlayerFragment?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(F.typename, "statMatch")
        w.writeCustom(F.id, id)
        w.writeString(F.progress, progress)
        w.writeLong(F.time, time)
        w.writeString(F.title, title)
        /**
         * scores and teams are written with the same side marshaller; a null Side gives a null
         * object.
         */
        w.writeObject(F.scores, scores?.let(::side))
        w.writeObject(F.teams, teams?.let(::side))
        /**
         * Each item is written as an object, or as null when the list holds null, matching the
         * nullable items that map keeps.
         */
        w.writeList(F.events, events) { list, writer ->
            list?.forEach { e ->
                writer.writeObject(e?.let {
                    ResponseFieldMarshaller { ew ->
                        ew.writeString(F.typename, "statEvent")
                        ew.writeCustom(F.id, it.id)
                        ew.writeString(F.name, it.name)
                        ew.writeInt(F.minute, it.minute)
                        // details is written only when details, detail, body and scorer are all
                        // non-null; otherwise the field is written as null.
                        ew.writeObject(F.details, it.details?.detail?.body?.scorer?.let(::scorer))
                    }
                })
            }
        }
    }

    /**
     * Writes a Side as statTeamMatch; the team goes out through the inner StatTeamChildFragment's
     * own marshaller.
     */
    private fun side(side: Side) = ResponseFieldMarshaller { w ->
        w.writeString(F.typename, "statTeamMatch")
        w.writeInt(F.home, side.home)
        w.writeInt(F.away, side.away)
        w.writeObject(F.team, side.team?.link?.record?.marshaller())
    }

    /**
     * Writes the statEventDetails wrapper around its statScorer object; ref and assist are each an
     * object holding one player, and each is null when any step down to the player is null.
     */
    private fun scorer(scorer: Scorer) = ResponseFieldMarshaller { w ->
        w.writeString(F.typename, "statEventDetails")
        w.writeObject(F.scorer, ResponseFieldMarshaller { sw ->
            sw.writeString(F.typename, "statScorer")
            sw.writeString(F.playerName, scorer.playerName)
            sw.writeString(F.goals, scorer.goals)
            sw.writeObject(F.ref, scorer.ref?.body?.player?.let { p -> ResponseFieldMarshaller { it.writeObject(F.player, p.marshaller()) } })
            sw.writeObject(F.assist, scorer.assist?.body?.player?.let { p -> ResponseFieldMarshaller { it.writeObject(F.player, p.marshaller()) } })
        })
    }

    /**
     * Field definitions shared by marshaller and map. scores and teams share home, away and team,
     * and id serves both the match and its events.
     */
    private object F {
        val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        val id = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        val progress = ResponseField.forString("progress", "progress", null, true, null)
        val time = ResponseField.forLong("time", "time", null, true, null)
        val title = ResponseField.forString("title", "title", null, true, null)
        val scores = ResponseField.forObject("scores", "scores", null, true, null)
        val teams = ResponseField.forObject("teams", "teams", null, true, null)
        val home = ResponseField.forInt("home", "home", null, true, null)
        val away = ResponseField.forInt("away", "away", null, true, null)
        val team = ResponseField.forObject("team", "team", null, true, null)
        val events = ResponseField.forList("events", "events", null, true, null)
        val name = ResponseField.forString("name", "name", null, true, null)
        val minute = ResponseField.forInt("minute", "minute", null, true, null)
        val details = ResponseField.forObject("details", "details", null, true, null)
        val scorer = ResponseField.forObject("scorer", "scorer", null, true, null)
        val playerName = ResponseField.forString("playerName", "playerName", null, true, null)
        val goals = ResponseField.forString("goals", "goals", null, true, null)
        val ref = ResponseField.forObject("ref", "ref", null, true, null)
        val assist = ResponseField.forObject("assist", "assist", null, true, null)
        val player = ResponseField.forObject("player", "player", null, true, null)
    }

    companion object {
        /**
         * GraphQL text of TourMatchFragment with the StatTeamChildFragment it spreads;
         * StatPlayerFragment is spread too, but its text is not in this string.
         */
        const val DEFINITION = """
fragment TourMatchFragment on statMatch {
  __typename
  id
  progress
  time
  title
  scores { __typename home away team { __typename ...StatTeamChildFragment } }
  teams { __typename home away team { __typename ...StatTeamChildFragment } }
  events {
    __typename
    id
    name
    minute
    details {
      __typename
      scorer {
        __typename
        playerName
        goals
        ref { __typename player { __typename ...StatPlayerFragment } }
        assist { __typename player { __typename ...StatPlayerFragment } }
      }
    }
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
         * Reads home, away and the team, wrapping the team fragment as Team(Link(...)).
         */
        private fun side(r: ResponseReader) = Side(
            r.readInt(F.home), r.readInt(F.away),
            r.readObject(F.team) { Team(Link(StatTeamChildFragment.map(it))) }
        )

        /**
         * Shared by ref and assist, which have the same shape.
         */
        private fun ref(r: ResponseReader) = Ref(RefBody(r.readObject(F.player) { StatPlayerFragment.map(it) }))

        /**
         * The match id and each event id use !!, so they throw when absent. Unlike the list in
         * MatchLineupFragment, events keeps its null items here, since its element type is
         * nullable.
         */
        fun map(reader: ResponseReader) = MatchRecord(
            reader.readCustomType<String>(F.id)!!,
            reader.readString(F.progress),
            reader.readLong(F.time),
            reader.readString(F.title),
            reader.readObject(F.scores) { side(it) },
            reader.readObject(F.teams) { side(it) },
            reader.readList(F.events) { item ->
                item.readObject { e ->
                    EventRecord(
                        e.readCustomType<String>(F.id)!!, e.readString(F.name), e.readInt(F.minute),
                        e.readObject(F.details) { d ->
                            Details(Detail(Body(d.readObject(F.scorer) { s ->
                                Scorer(s.readString(F.playerName), s.readString(F.goals), s.readObject(F.ref) { ref(it) }, s.readObject(F.assist) { ref(it) })
                            })))
                        }
                    )
                }
            }
        )
    }
}
