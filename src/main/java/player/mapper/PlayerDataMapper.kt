/*
 * Turns player query response types into the app's entity records; the LastMatchRecord, MatchInfo,
 * StatisticRecord and NamePair values built here are the inputs of the other mappers in this
 * package. mapPlayerHistory flattens a squad history into MatchHistoryEntry items, and mapPlayer
 * builds a full PlayerRecord by calling private helpers for career spells, recent matches and
 * per-year stats. Those helpers share small converters for teams, persons, positions and counters
 * that replace a missing value with an empty string, zero or UNKNOWN, so callers get non-null
 * records even from a sparse response. Null list entries are dropped rather than mapped.
 */
package player.mapper

import etalon.sports.ru.GetSquadByTeamQuery as ApiStatsResponse
import app.auth.facebook.GetPlayerByIdQuery.Career
import app.auth.facebook.GetPlayerByIdQuery.LastMatch
import app.auth.facebook.GetPlayerByIdQuery.Player
import app.auth.facebook.GetPlayerByIdQuery.StatByYearTeam
import app.codec.ApiCounters
import app.codec.ApiPerson
import app.codec.PlayerTeamFragment
import side.MatchSide
import position.PositionModel
import apitype.FieldPosition
import apitype.MatchWinner
import entity.LastMatchRecord
import entity.Link
import entity.MatchCounters
import entity.MatchHistory
import entity.MatchHistoryEntry
import entity.MatchInfo
import entity.MatchRecord
import entity.Name
import entity.NamePair
import entity.PersonInfo
import entity.PlayerRecord
import entity.ScoreRecord
import entity.StatEntry
import entity.StatGroup
import entity.StatisticRecord
import entity.TeamEntry
import entity.TeamRef
import entity.TournamentRecord
import entity.PlayerDetails

/**
 * Holds no state, so one instance can be shared and each result depends only on the argument
 * passed in.
 */
class PlayerDataMapper() {

    /**
     * Returns one entry per non-null history item, in response order; a missing history or item
     * list gives an empty list instead of null.
     */
    fun mapPlayerHistory(response: ApiStatsResponse.Data): List<MatchHistoryEntry> {
        // Returning null inside mapNotNull drops the element, so a null item produces no entry
        // rather than an entry full of blanks.
        return response.history?.items?.mapNotNull { match ->
            if (match == null) return@mapNotNull null

            // Every text field below falls back to an empty string, so a sparse item still yields
            // an entry; e.g. an item with only stat set gives blank names, an empty tournament
            // title, UNKNOWN position and the counters from its stat fragment.
            val tournament = match.info?.details?.tournament?.title ?: ""
            val season = match.info?.details?.nationality ?: ""

            // The history id is left null for every entry built here.
            MatchHistoryEntry(
                year = season,
                match = MatchHistory(
                    id = null,
                    alias = match.info?.alias ?: "",
                    firstName = NamePair(
                        match.info?.firstName?.id ?: "",
                        match.info?.firstName?.name ?: ""
                    ),
                    lastName = NamePair(
                        match.info?.lastName?.id ?: "",
                        match.info?.lastName?.name ?: ""
                    ),
                    details = PlayerDetails(
                        nationality = match.info?.details?.nationality ?: "",
                        position = match.info?.details?.position ?: "",
                        dateOfBirth = match.info?.details?.dateOfBirth ?: "",
                        photoFull = match.info?.details?.photoFull ?: "",
                        tournament = Name(tournament),
                        mainPosition = mapPosition(
                            fieldPosition = match.info?.details?.mainPosition,
                        ),
                    )
                ),
                career = mapCounters(
                    counters = match.stat?.fragments?.statCareerFragment,
                )
            )


        } ?: emptyList()
    }

    /**
     * The top-level id, names, avatar, picture, birthday and totalStat are read without null
     * checks, so the Player type must supply them; nationality, stat, statByYearTeam, lastMatches
     * and careers are tolerated as null.
     */
    fun mapPlayer(playerDetailsEntity: Player): PlayerRecord {

        // Nationality keeps only each country's picture URL, wrapped in a TeamEntry; a null
        // nationality list becomes an empty list.
        return PlayerRecord(
            id = playerDetailsEntity.id,
            alias = playerDetailsEntity.name,
            firstName = playerDetailsEntity.firstName,
            lastName = playerDetailsEntity.lastName,
            photoThumb = Name(playerDetailsEntity.avatar.url),
            mainPosition = mapPosition(
                fieldPosition = playerDetailsEntity.fieldPosition,
            ),
            birthday = playerDetailsEntity.dateOfBirth,
            photoFull = Name(playerDetailsEntity.picture.url),
            nationality = playerDetailsEntity.nationality?.map { country ->
                TeamEntry(
                    Name(country.picture.url)
                )
            } ?: emptyList(),
            statInCurrentTournament = ArrayList<StatEntry>().apply {
                // Null rows are skipped; each kept row gets a team and season from the
                // blank-filling helpers, while matches, goals and assists are copied without any
                // default.
                playerDetailsEntity.stat?.forEach { statInCurrentTournament ->
                    if (statInCurrentTournament != null) {
                        add(
                            StatEntry(
                                team = mapTeam(
                                    team = statInCurrentTournament.team?.fragments?.playerTeamFragment,
                                ),
                                season = mapPersonInfo(
                                    person = statInCurrentTournament.season?.fragments?.playerSeasonFragment,
                                ),
                                matches = statInCurrentTournament.matchesPlayed,
                                goals = statInCurrentTournament.goalsScored,
                                assists = statInCurrentTournament.assists
                            )
                        )
                    }
                }
            },
            total = mapCounters(
                counters = playerDetailsEntity.totalStat.fragments.statCareerFragment,
            ),
            oldStats = mapTournaments(playerDetailsEntity.statByYearTeam),
            recentMatches = mapLastMatches(playerDetailsEntity.lastMatches),
            matches = mapMatches(playerDetailsEntity.careers)
        )
    }

    /**
     * Never returns null: a null fragment or any missing field becomes an empty string, so an
     * absent team yields a TeamRef whose text fields are all blank.
     */
    private fun mapTeam(team: PlayerTeamFragment?): TeamRef {
        return TeamRef(
            alias = team?.alias ?: "",
            abbr = team?.abbr ?: "",
            nativeName = Name(
                title = team?.nativeName?.title ?: ""
            ),
            engName = Name(
                title = team?.engName?.title ?: ""
            ),
            logo = team?.logo ?: "",
        )
    }

    /**
     * Maps name to firstName and shortName to lastName, each defaulting to an empty string, while
     * photo stays null when the picture or its URL is missing; e.g. a season fragment with name
     * and shortName but no picture gives those two strings and a null photo.
     */
    private fun mapPersonInfo(person: ApiPerson?): PersonInfo {
        return PersonInfo(
            firstName = person?.name ?: "",
            lastName = person?.shortName ?: "",
            photo = person?.picture?.url?.let { url ->
                Link(url)
            },
        )
    }

    /**
     * Any value other than the four listed, including null, maps to UNKNOWN, so an unrecognised
     * FieldPosition constant does not fail here but shows as UNKNOWN.
     */
    private fun mapPosition(fieldPosition: FieldPosition?): PositionModel {
        return when (fieldPosition) {
            FieldPosition.DEFENDER -> PositionModel.DEFENDER
            FieldPosition.MIDFIELDER -> PositionModel.MIDFIELDER
            FieldPosition.FORWARD -> PositionModel.FORWARD
            FieldPosition.GOALKEEPER -> PositionModel.GOALKEEPER
            else -> PositionModel.UNKNOWN
        }
    }

    /**
     * A null fragment or any null count becomes 0; e.g. a fragment with 12 matches played and null
     * goals gives 12 matches, 0 goals and 0 for the assists and cards if those are null too.
     */
    private fun mapCounters(counters: ApiCounters?): MatchCounters {
        return MatchCounters(
            matches = counters?.matchesPlayed ?: 0,
            goals = counters?.goalsScored ?: 0,
            assists = counters?.assists ?: 0,
            redCards = counters?.redCards ?: 0,
            yellowCards = counters?.yellowCards ?: 0,
        )
    }

    /**
     * Builds one MatchRecord per non-null career entry, keeping list order; a null list gives an
     * empty ArrayList.
     */
    private fun mapMatches(career: List<Career?>?): ArrayList<MatchRecord> {
        val matches = ArrayList<MatchRecord>()

        career?.forEach { match ->
            if (match != null) {
                // teamLoanIn fills toTeam and teamLoanOut fills fromTeam, each staying null when
                // that loan is absent, while the stat counters always default to zeros and jersey
                // and active are copied as they are.
                matches.add(
                    MatchRecord(
                        team = mapTeam(
                            team = match.team?.fragments?.playerTeamFragment,
                        ),
                        jersey = match.jerseyNumber,
                        toTeam = match.teamLoanIn?.let { team ->
                            NamePair(
                                id = team.id,
                                name = team.name,
                            )
                        },
                        fromTeam = match.teamLoanOut?.let { team ->
                            NamePair(
                                id = team.id,
                                name = team.name,
                            )
                        },
                        stat = mapCounters(
                            counters = match.stat?.fragments?.statCareerFragment,
                        ),
                        isCurrent = match.active,
                    )
                )
            }
        }

        return matches
    }

    /**
     * Builds the LastMatchRecord list that LastMatchesMapper converts into models; null entries
     * are skipped and list order is kept.
     */
    private fun mapLastMatches(recentMatches: List<LastMatch?>?): ArrayList<LastMatchRecord> {
        val matches = ArrayList<LastMatchRecord>()

        recentMatches?.forEach { statistics ->
            if (statistics != null) {
                // Scores default to 0 and the date to 0L when missing, but every StatisticRecord
                // field stays nullable here and is left to StatisticMatchMapper; some are renamed
                // on the way, such as yellowRedCards to doubleYellow, shotsFacedSaved to
                // goalsBlocked and foulsCommitted to minutesFouled.
                matches.add(
                    LastMatchRecord(
                        match = MatchInfo(
                            // A draw is reported as a home result.
                            target = when (statistics.match?.winner) {
                                // The winner picks the target side: e.g. an AWAY winner gives
                                // AWAY, and a missing match or winner gives UNKNOWN.
                                MatchWinner.HOME -> MatchSide.HOME
                                MatchWinner.AWAY -> MatchSide.AWAY
                                MatchWinner.DRAW -> MatchSide.HOME
                                else -> MatchSide.UNKNOWN
                            },
                            home = ScoreRecord(
                                team = mapTeam(
                                    team = statistics.match?.home?.fragments?.playerStatTeamMatchFragment?.team?.fragments?.playerTeamFragment,
                                ),
                                score = statistics.match?.home?.fragments?.playerStatTeamMatchFragment?.score ?: 0,
                            ),
                            away = ScoreRecord(
                                team = mapTeam(
                                    team = statistics.match?.away?.fragments?.playerStatTeamMatchFragment?.team?.fragments?.playerTeamFragment,
                                ),
                                score = statistics.match?.away?.fragments?.playerStatTeamMatchFragment?.score ?: 0,
                            ),
                            tournament = mapPersonInfo(
                                person = statistics.match?.season?.fragments?.playerSeasonFragment,
                            ),
                            date = statistics.match?.scheduledAtStamp ?: 0L,
                        ),
                        stat = StatisticRecord(
                            goals = statistics.stat?.goalsScored,
                            assists = statistics.stat?.assists,
                            offside = statistics.stat?.offsides,
                            shotsOnTarget = statistics.stat?.shotsOnGoal,
                            yellowCards = statistics.stat?.yellowCards,
                            doubleYellow = statistics.stat?.yellowRedCards,
                            redCards = statistics.stat?.redCards,
                            goalsBlocked = statistics.stat?.shotsFacedSaved,
                            goalsConceded = statistics.stat?.goalsConceded,
                            minutesFouled = statistics.stat?.foulsCommitted,
                        ),
                        team = mapTeam(
                            team = statistics.team?.fragments?.playerTeamFragment,
                        ),
                    )
                )
            }
        }

        return matches
    }

    /**
     * Produces three levels: one TournamentRecord per year, one StatGroup per team block within
     * that year, and one StatEntry per item in the block; nulls are skipped at every level and a
     * null list at any level yields an empty one.
     */
    private fun mapTournaments(statByYearTeam: List<StatByYearTeam?>?): ArrayList<TournamentRecord> {
        val tournaments = ArrayList<TournamentRecord>()

        statByYearTeam?.forEach { yearStats ->
            if (yearStats != null) {
                tournaments.add(
                    TournamentRecord(
                        year = yearStats.year,
                        history = ArrayList<StatGroup>().apply {
                            yearStats.teams?.forEach { history ->
                                if (history != null) {
                                    add(
                                        StatGroup(
                                            list = ArrayList<StatEntry>().apply {
                                                history.items?.forEach { stat ->
                                                    if (stat != null) {
                                                        // Unlike the other StatEntry rows, the season here
                                                        // is read directly from name and shortName rather
                                                        // than through mapPersonInfo, and its photo is
                                                        // always null.
                                                        add(
                                                            StatEntry(
                                                                team = mapTeam(
                                                                    team = stat.team?.fragments?.playerTeamFragment,
                                                                ),
                                                                season = PersonInfo(
                                                                    firstName = stat.season?.name ?: "",
                                                                    lastName = stat.season?.shortName ?: "",
                                                                    photo = null,
                                                                ),
                                                                matches = stat.matchesPlayed,
                                                                goals = stat.goalsScored,
                                                                assists = stat.assists
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                    )
                                }
                            }
                        },
                    )
                )
            }
        }

        return tournaments
    }

}
