/*
 * Converts the full MatchSummaryMainMatch selection between an Apollo response reader and writer
 * and this class. map reads every field in selection order, uses the small Holder class to carry
 * nullable values out of nested objects, and flattens several levels: season.tournament becomes
 * tournamentId and tournamentName, venue.name becomes venue, and tournamentRound.number becomes
 * tournamentRound. marshaller rebuilds those levels with the obj helper, which writes a fixed
 * __typename before each object's fields, and eventMarshaller writes the events. The private
 * object F holds every field definition, and its five player fields must keep the order of
 * EventValue.players().
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import type.CustomType

/**
 * The MatchSummaryMainMatch selection on statMatch: the match with venue, referees, tournament,
 * head-to-head figures and matches, events, both sides, the tour's round and matches, and odds.
 * An event's value is one of the schema's event types; it is read as one value with the fields of
 * all of them, the absent ones null.
 */
data class MatchSummaryMainMatch(
    val __typename: String,
    val id: String,
    val status: String?,
    val currentMinute: Int?,
    val venue: String?,
    val referees: List<Referee>?,
    val tournamentId: String?,
    val tournamentName: String?,
    val totalStat: VersusStat?,
    val lastMatches: List<VersusMatch>?,
    val scheduledAtStamp: Long?,
    val events: List<Event>?,
    val home: StatTeamMatchSummaryFragment?,
    val away: StatTeamMatchSummaryFragment?,
    val tournamentRound: Int?,
    val tourMatches: List<TourMatch>?,
    val bettingOdds: List<BettingMatchOddsEntryFragment>?
) {
    /**
     * Referee, VersusMatch and TourMatch are items of lists whose null entries map drops with
     * filterNotNull.
     */
    data class Referee(val name: String?, val type: String?)
    /**
     * The head-to-head counts from versus.stat, read through the totalStat alias.
     */
    data class VersusStat(val matches: Int?, val win: Int?, val draw: Int?, val loss: Int?)
    /**
     * One earlier meeting; its tournament name is taken from season.tournament.name.
     */
    data class VersusMatch(val home: StatTeamMatchSummaryFragment?, val away: StatTeamMatchSummaryFragment?, val tournamentName: String?)
    data class Event(val id: String, val type: String?, val unixTime: Long?, val value: EventValue?)
    /**
     * Every reader in this package fills it by position in this order: team, status, player,
     * period, matchTime, goalScorer, assist, playerIn, playerOut, time, periodType, homeScore,
     * awayScore. Readers of smaller selections pass null for the fields they lack.
     */
    data class EventValue(
        val team: String?,
        val status: String?,
        val player: StatPlayerFragment?,
        val period: Int?,
        val matchTime: Int?,
        val goalScorer: StatPlayerFragment?,
        val assist: StatPlayerFragment?,
        val playerIn: StatPlayerFragment?,
        val playerOut: StatPlayerFragment?,
        val time: Long?,
        val periodType: String?,
        val homeScore: Int?,
        val awayScore: Int?
    ) {
        /** The five player fields, in the order of the selections' player fields. */
        fun players() = listOf(player, goalScorer, assist, playerIn, playerOut)
    }
    data class TourMatch(
        val id: String,
        val status: String?,
        val scheduledAtStamp: Long?,
        val home: StatTeamMatchSummaryFragment?,
        val away: StatTeamMatchSummaryFragment?
    )

    /**
     * Wraps a nullable result so that a readObject block can return it as an object; callers
     * unwrap it with ?.value, so an absent object and an object with a null inner value both give
     * null.
     */
    private class Holder<T>(val value: T?)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(F.typename, __typename)
        w.writeCustom(F.id, id)
        w.writeString(F.status, status)
        w.writeInt(F.currentMinute, currentMinute)
        /**
         * venue is always written as a statVenue object, with a null name when venue is null; map
         * reads that back as null, so the property comes back unchanged.
         */
        w.writeObject(F.venue, obj("statVenue") { it.writeString(F.name, venue) })
        w.writeList(F.referees, referees) { items, list ->
            items?.forEach { r -> list.writeObject(obj("statReferee") { it.writeString(F.name, r.name); it.writeString(F.type, r.type) }) }
        }
        /**
         * The season and its tournament are always written as objects, holding tournamentId and
         * tournamentName even when these are null.
         */
        w.writeObject(F.season, obj("statSeason") { s ->
            s.writeObject(F.tournament, obj("statTournament") { it.writeString(F.tournamentId, tournamentId); it.writeString(F.name, tournamentName) })
        })
        /**
         * Unlike venue, totalStat is written as a null object when the property is null.
         */
        w.writeObject(F.totalStat, totalStat?.let { t ->
            obj("statVersus") { v ->
                v.writeObject(F.stat, obj("statVersusStat") {
                    it.writeInt(F.matches, t.matches); it.writeInt(F.win, t.win); it.writeInt(F.draw, t.draw); it.writeInt(F.loss, t.loss)
                })
            }
        })
        /**
         * Written under the lastMatches response name; each meeting's tournament name goes inside
         * a season object and a tournament object.
         */
        w.writeObject(F.lastMatches, obj("statVersus") { v ->
            v.writeList(F.matchesList, lastMatches) { items, list ->
                items?.forEach { m ->
                    list.writeObject(obj("statMatch") { mw ->
                        mw.writeObject(F.home, m.home?.marshaller())
                        mw.writeObject(F.away, m.away?.marshaller())
                        mw.writeObject(F.season, obj("statSeason") { s ->
                            s.writeObject(F.tournament, obj("statTournament") { it.writeString(F.name, m.tournamentName) })
                        })
                    })
                }
            }
        })
        w.writeLong(F.scheduledAtStamp, scheduledAtStamp)
        w.writeList(F.events, events) { items, list -> items?.forEach { list.writeObject(eventMarshaller(it)) } }
        w.writeObject(F.home, home?.marshaller())
        w.writeObject(F.away, away?.marshaller())
        /**
         * The round number sits in a statTournamentRound object, which is written even when the
         * number is null.
         */
        w.writeObject(F.tournamentRound, obj("statTournamentRound") { it.writeInt(F.number, tournamentRound) })
        w.writeList(F.tourMatches, tourMatches) { items, list ->
            items?.forEach { m ->
                list.writeObject(obj("statMatch") { mw ->
                    mw.writeCustom(F.id, m.id)
                    mw.writeString(F.status, m.status)
                    mw.writeLong(F.scheduledAtStamp, m.scheduledAtStamp)
                    mw.writeObject(F.home, m.home?.marshaller())
                    mw.writeObject(F.away, m.away?.marshaller())
                })
            }
        }
        w.writeList(F.bettingOdds, bettingOdds) { items, list -> items?.forEach { list.writeObject(it.marshaller()) } }
    }

    /**
     * Wraps block in a marshaller that writes __typename first; the objects built in this class go
     * through it, while fragment objects use their own marshaller.
     */
    private fun obj(typename: String, block: (ResponseWriter) -> Unit) = ResponseFieldMarshaller { w ->
        w.writeString(F.typename, typename)
        block(w)
    }

    /**
     * The value object is typed by the event's type, and all thirteen EventValue fields are
     * written, with the players taken by index from players().
     */
    private fun eventMarshaller(event: Event) = obj("statEvent") { w ->
        w.writeCustom(F.id, event.id)
        w.writeString(F.type, event.type)
        w.writeLong(F.unixTime, event.unixTime)
        w.writeObject(F.value, event.value?.let { v ->
            obj(event.type.orEmpty()) { vw ->
                vw.writeString(F.team, v.team)
                vw.writeString(F.status, v.status)
                vw.writeInt(F.period, v.period)
                vw.writeInt(F.matchTime, v.matchTime)
                vw.writeLong(F.time, v.time)
                vw.writeString(F.periodType, v.periodType)
                vw.writeInt(F.homeScore, v.homeScore)
                vw.writeInt(F.awayScore, v.awayScore)
                // F.players and players() must list the same fields in the same order; otherwise a
                // player is written under another field, for example the scorer as assist.
                F.players.forEachIndexed { i, field -> vw.writeObject(field, v.players()[i]?.marshaller()) }
            }
        })
    }

    /** The selection's fields. */
    private object F {
        val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        val id = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        /**
         * The same field object as id, used to read and write the tournament's id inside
         * season.tournament.
         */
        val tournamentId = id
        val status = string("status")
        val currentMinute = int("currentMinute")
        val venue = obj("venue")
        val name = string("name")
        val type = string("type")
        val referees = list("referees")
        val season = obj("season")
        val tournament = obj("tournament")
        /**
         * Response name totalStat for the schema field versus with the argument last = 10000;
         * lastMatches reads versus again under its own response name, without arguments.
         */
        val totalStat = ResponseField.forObject("totalStat", "versus", mapOf("last" to 10000), true, null)
        val stat = obj("stat")
        val matches = int("matches")
        val win = int("win")
        val draw = int("draw")
        val loss = int("loss")
        val lastMatches = ResponseField.forObject("lastMatches", "versus", null, true, null)
        val matchesList = list("matches")
        val home = obj("home")
        val away = obj("away")
        val scheduledAtStamp = ResponseField.forLong("scheduledAtStamp", "scheduledAtStamp", null, true, null)
        /**
         * radarType is bound to the query variable events, which the operation using this
         * selection has to define.
         */
        val events = ResponseField.forList(
            "events", "events", mapOf("radarType" to mapOf("kind" to "Variable", "variableName" to "events")), true, null
        )
        val unixTime = ResponseField.forLong("unix_time", "unix_time", null, true, null)
        val value = obj("value")
        val team = string("team")
        val period = int("period")
        val matchTime = int("matchTime")
        val time = ResponseField.forLong("time", "time", null, true, null)
        val periodType = string("periodType")
        val homeScore = int("homeScore")
        val awayScore = int("awayScore")
        /**
         * The order player, goalScorer, assist, playerIn, playerOut matches EventValue.players()
         * and p[0] to p[4] in event.
         */
        val players = listOf("player", "goalScorer", "assist", "playerIn", "playerOut").map { obj(it) }
        val tournamentRound = obj("tournamentRound")
        val number = int("number")
        val tourMatches = list("tourMatches")
        val bettingOdds = list("bettingOdds")

        /**
         * Shorthands for optional fields whose response name equals the schema name and that take
         * no arguments.
         */
        fun string(name: String) = ResponseField.forString(name, name, null, true, null)
        fun int(name: String) = ResponseField.forInt(name, name, null, true, null)
        fun obj(name: String) = ResponseField.forObject(name, name, null, true, null)
        fun list(name: String) = ResponseField.forList(name, name, null, true, null)
    }

    companion object {
        /**
         * Lets MatchSummaryMainMatch(reader) stand for map(reader).
         */
        operator fun invoke(reader: ResponseReader) = map(reader)

        /**
         * Reads home or away as a StatTeamMatchSummaryFragment, for the match itself, its
         * head-to-head meetings and its tour matches.
         */
        private fun side(r: ResponseReader, field: ResponseField) = r.readObject(field) { StatTeamMatchSummaryFragment.map(it) }

        /**
         * Builds an Event from one statEvent object; the five players are read first and passed in
         * as p[0] to p[4].
         */
        private fun event(r: ResponseReader) = Event(
            r.readCustomType<String>(F.id)!!,
            r.readString(F.type),
            r.readLong(F.unixTime),
            r.readObject(F.value) { v ->
                val p = F.players.map { field -> v.readObject(field) { StatPlayerFragment.map(it) } }
                EventValue(
                    v.readString(F.team), v.readString(F.status), p[0], v.readInt(F.period), v.readInt(F.matchTime),
                    p[1], p[2], p[3], p[4], v.readLong(F.time), v.readString(F.periodType), v.readInt(F.homeScore),
                    v.readInt(F.awayScore)
                )
            }
        )

        fun map(reader: ResponseReader): MatchSummaryMainMatch {
            // __typename and id are forced with !!, so a response without them throws.
            val typename = reader.readString(F.typename)!!
            val id = reader.readCustomType<String>(F.id)!!
            val status = reader.readString(F.status)
            val currentMinute = reader.readInt(F.currentMinute)
            val venue = reader.readObject(F.venue) { Holder(it.readString(F.name)) }?.value
            val referees = reader.readList(F.referees) { item -> item.readObject { Referee(it.readString(F.name), it.readString(F.type)) } }
            // tournament is a Pair of the tournament's id and name; both stay null when season or
            // tournament is absent.
            val tournament = reader.readObject(F.season) { s ->
                Holder(s.readObject(F.tournament) { t -> Pair(t.readCustomType<String>(F.id), t.readString(F.name)) })
            }?.value
            val totalStat = reader.readObject(F.totalStat) { v ->
                Holder(v.readObject(F.stat) { VersusStat(it.readInt(F.matches), it.readInt(F.win), it.readInt(F.draw), it.readInt(F.loss)) })
            }?.value
            val lastMatches = reader.readObject(F.lastMatches) { v ->
                Holder(v.readList(F.matchesList) { item ->
                    item.readObject { m ->
                        val name = m.readObject(F.season) { s -> Holder(s.readObject(F.tournament) { t -> Holder(t.readString(F.name)) }) }
                        // name?.value?.value unwraps two Holders and is null when season,
                        // tournament or the name is missing.
                        VersusMatch(side(m, F.home), side(m, F.away), name?.value?.value)
                    }
                })
            }?.value
            val scheduledAtStamp = reader.readLong(F.scheduledAtStamp)
            // Each event goes through event(); as with the other lists, null items are removed
            // only when the result is built.
            val events = reader.readList(F.events) { item -> item.readObject { event(it) } }
            val home = side(reader, F.home)
            val away = side(reader, F.away)
            val round = reader.readObject(F.tournamentRound) { Holder(it.readInt(F.number)) }?.value
            val tourMatches = reader.readList(F.tourMatches) { item ->
                item.readObject { m ->
                    TourMatch(m.readCustomType<String>(F.id)!!, m.readString(F.status), m.readLong(F.scheduledAtStamp), side(m, F.home), side(m, F.away))
                }
            }
            val bettingOdds = reader.readList(F.bettingOdds) { item -> item.readObject { BettingMatchOddsEntryFragment.map(it) } }
            // The arguments are positional and follow the constructor's order; every list drops
            // null items with filterNotNull.
            return MatchSummaryMainMatch(
                typename, id, status, currentMinute, venue, referees?.filterNotNull(), tournament?.first, tournament?.second,
                totalStat, lastMatches?.filterNotNull(), scheduledAtStamp, events?.filterNotNull(), home, away, round,
                tourMatches?.filterNotNull(), bettingOdds?.filterNotNull()
            )
        }
    }
}
