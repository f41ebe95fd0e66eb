/*
 * Builds a Koin module that wires mapper singletons into two parallel dependency trees, one rooted
 * at TournamentEntityMapper and one at TournamentViewMapper. Each `single` block asks Koin for its
 * collaborators with `get<T>()` and hands them to a constructor. Koin creates a single instance on
 * its first request, so the order of definitions inside the block does not matter. The trees end
 * in mappers built with no arguments, and two of those leaves, StatisticEntityMapper and
 * SummaryMapper, are each injected into two different parents. The graph must stay acyclic for
 * resolution to finish.
 */
package app.di3

import app.mapper.CurrentSeasonDomainMapper
import app.mapper.CurrentSeasonEntityMapper
import app.mapper.MatchMapper
import app.mapper.MatchViewMapper
import app.mapper.PlayerProfileDomainMapper
import app.mapper.PlayerProfileEntityDataMapper
import app.mapper.PlayerStatisticsDomainMapper
import app.mapper.PlayerStatisticsEntityMapper
import app.mapper.RosterEntryMapper
import app.mapper.RosterEntryViewMapper
import app.mapper.ScoreMapper
import app.mapper.ScoreViewMapper
import app.mapper.SeasonEntityDataMapper
import app.mapper.StatisticDomainMapper
import app.mapper.StatisticEntityDataMapper
import app.mapper.StatisticEntityMapper
import app.mapper.StatisticPlayerDomainMapper
import app.mapper.StatisticPlayerEntityMapper
import app.mapper.StatisticTournamentsDomainMapper
import app.mapper.StatisticTournamentsEntityMapper
import app.mapper.SummaryMapper
import app.mapper.TeamMapper
import app.mapper.TeamStandingDomainMapper
import app.mapper.TeamStandingDomainMapper2
import app.mapper.TeamStandingEntityDataMapper
import app.mapper.TeamStandingEntityMapper
import app.mapper.TeamStandingEntityMapping
import app.mapper.TeamStandingLineDomainMapper
import app.mapper.TeamStandingLineEntityMapper
import app.mapper.TeamStatisticDomainMapper
import app.mapper.TeamStatisticEntityMapper
import app.mapper.TopScorerDomainMapper
import app.mapper.TournamentDomainMapper
import app.mapper.TournamentEntityDataMapper
import app.mapper.TournamentEntityMapper
import app.mapper.TournamentLogoEntityMapper
import app.mapper.TournamentStandingMapper
import app.mapper.TournamentViewMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module that provides every mapper as a singleton.
 */
val module: Module = module {
    // Root of the entity-side tree: it needs CurrentSeasonDomainMapper, TeamStandingEntityMapper
    // and PlayerProfileEntityDataMapper, and resolving it pulls in every definition below that on
    // its branch. Arguments are positional, so they must follow the constructor's parameter order.
    single<TournamentEntityMapper> {
        val seasonMapper = get<CurrentSeasonDomainMapper>()
        val standingMapper = get<TeamStandingEntityMapper>()
        val playerProfileMapper = get<PlayerProfileEntityDataMapper>()
        TournamentEntityMapper(
            seasonMapper,
            standingMapper,
            playerProfileMapper
        )
    }
    // Root of the view-side tree. Although the names point the other way, it takes
    // CurrentSeasonEntityMapper and TeamStandingDomainMapper2, and each of those leads on into the
    // view-side chain.
    single<TournamentViewMapper> {
        val currentSeasonEntityMapper = get<CurrentSeasonEntityMapper>()
        val teamStandingEntityMapper = get<TeamStandingDomainMapper2>()
        val playerProfileDomainMapper = get<PlayerProfileDomainMapper>()
        TournamentViewMapper(
            currentSeasonEntityMapper,
            teamStandingEntityMapper,
            playerProfileDomainMapper
        )
    }
    // Season step of the entity tree, which continues through SeasonEntityDataMapper.
    single<CurrentSeasonDomainMapper> {
        val seasonMapper = get<SeasonEntityDataMapper>()
        CurrentSeasonDomainMapper(
            seasonMapper
        )
    }
    // Season step of the view tree, which continues through StatisticTournamentsDomainMapper.
    single<CurrentSeasonEntityMapper> {
        val currentSeasonMapper = get<StatisticTournamentsDomainMapper>()
        CurrentSeasonEntityMapper(
            currentSeasonMapper
        )
    }
    // Combines a no-argument leaf (StatisticTournamentsEntityMapper) with a standing branch that
    // ends at TeamStandingLineEntityMapper.
    single<SeasonEntityDataMapper> {
        val statisticTournamentsEntityMapper = get<StatisticTournamentsEntityMapper>()
        val statisticTeamStandingEntityMapper = get<TeamStandingEntityDataMapper>()
        SeasonEntityDataMapper(
            statisticTournamentsEntityMapper,
            statisticTeamStandingEntityMapper
        )
    }
    // View-side counterpart of SeasonEntityDataMapper: a no-argument TeamStandingDomainMapper and
    // a branch that ends at TeamStandingLineDomainMapper.
    single<StatisticTournamentsDomainMapper> {
        val statisticTeamStandingDomainMapper = get<TeamStandingDomainMapper>()
        val teamStandingEntityMapping = get<TeamStandingEntityMapping>()
        StatisticTournamentsDomainMapper(
            statisticTeamStandingDomainMapper,
            teamStandingEntityMapping
        )
    }
    single<TeamStandingEntityDataMapper> {
        val teamStandingMapper = get<TeamStandingLineEntityMapper>()
        TeamStandingEntityDataMapper(
            teamStandingMapper
        )
    }
    single<TeamStandingEntityMapping> {
        val teamStandingEntityMapper = get<TeamStandingLineDomainMapper>()
        TeamStandingEntityMapping(
            teamStandingEntityMapper
        )
    }
    // Leaf definitions from here to TeamStandingDomainMapper have no dependencies of their own, so
    // they can be resolved at any point.
    single<TeamStandingLineEntityMapper> {
        TeamStandingLineEntityMapper()
    }
    single<TeamStandingLineDomainMapper> {
        TeamStandingLineDomainMapper()
    }
    single<StatisticTournamentsEntityMapper> {
        StatisticTournamentsEntityMapper()
    }
    single<TeamStandingDomainMapper> {
        TeamStandingDomainMapper()
    }
    // Entity-side standing chain: TeamStandingEntityMapper to RosterEntryMapper to
    // TournamentEntityDataMapper to TournamentLogoEntityMapper to StatisticEntityMapper.
    single<TeamStandingEntityMapper> {
        val rosterEntryMapper = get<RosterEntryMapper>()
        TeamStandingEntityMapper(
            rosterEntryMapper
        )
    }
    // View-side standing chain: TeamStandingDomainMapper2 to RosterEntryViewMapper to
    // TournamentDomainMapper to TournamentStandingMapper to SummaryMapper.
    single<TeamStandingDomainMapper2> {
        val rosterEntryViewMapper = get<RosterEntryViewMapper>()
        TeamStandingDomainMapper2(
            rosterEntryViewMapper
        )
    }
    single<RosterEntryMapper> {
        val tournamentMapper = get<TournamentEntityDataMapper>()
        RosterEntryMapper(
            tournamentMapper
        )
    }
    single<RosterEntryViewMapper> {
        val tournamentMapper = get<TournamentDomainMapper>()
        RosterEntryViewMapper(
            tournamentMapper
        )
    }
    single<TournamentEntityDataMapper> {
        val tournamentLogoEntityMapper = get<TournamentLogoEntityMapper>()
        TournamentEntityDataMapper(
            tournamentLogoEntityMapper
        )
    }
    single<TournamentDomainMapper> {
        val tournamentMapper = get<TournamentStandingMapper>()
        TournamentDomainMapper(
            tournamentMapper
        )
    }
    // The StatisticEntityMapper it receives is the same instance that MatchMapper receives,
    // because Koin returns one shared single.
    single<TournamentLogoEntityMapper> {
        val statisticMapper = get<StatisticEntityMapper>()
        TournamentLogoEntityMapper(
            statisticMapper
        )
    }
    // Shares its SummaryMapper instance with MatchViewMapper.
    single<TournamentStandingMapper> {
        val statisticMapper = get<SummaryMapper>()
        TournamentStandingMapper(
            statisticMapper
        )
    }
    // Shared leaf. Any state it keeps is visible to both TournamentLogoEntityMapper and
    // MatchMapper.
    single<StatisticEntityMapper> {
        StatisticEntityMapper()
    }
    // Shared leaf for TournamentStandingMapper and MatchViewMapper.
    single<SummaryMapper> {
        SummaryMapper()
    }
    // Player branch of the entity tree. Its three collaborators resolve, in turn, to score, team
    // and team-statistic leaves, to a match chain that ends in the shared StatisticEntityMapper,
    // and to a no-argument player leaf.
    single<PlayerProfileEntityDataMapper> {
        val statisticMapper = get<StatisticEntityDataMapper>()
        val matchMapper = get<PlayerStatisticsEntityMapper>()
        val statisticPlayerMapper = get<StatisticPlayerEntityMapper>()
        PlayerProfileEntityDataMapper(
            statisticMapper,
            matchMapper,
            statisticPlayerMapper
        )
    }
    // Player branch of the view tree, shaped like the entity-side one. Its match chain ends in the
    // shared SummaryMapper instead.
    single<PlayerProfileDomainMapper> {
        val statisticDomainMapper = get<StatisticDomainMapper>()
        val statisticsDomainMapper = get<PlayerStatisticsDomainMapper>()
        val statisticPlayerMapper = get<StatisticPlayerDomainMapper>()
        PlayerProfileDomainMapper(
            statisticDomainMapper,
            statisticsDomainMapper,
            statisticPlayerMapper
        )
    }
    // Gets its three collaborators from the argument-free leaves defined below.
    single<StatisticEntityDataMapper> {
        val scoreMapper = get<ScoreMapper>()
        val team = get<TeamMapper>()
        val teamStatistic = get<TeamStatisticEntityMapper>()
        StatisticEntityDataMapper(
            scoreMapper,
            team,
            teamStatistic
        )
    }
    // View-side counterpart. TopScorerDomainMapper takes the place that TeamMapper holds on the
    // entity side.
    single<StatisticDomainMapper> {
        val scoreViewMapper = get<ScoreViewMapper>()
        val topScorerDomainMapper = get<TopScorerDomainMapper>()
        val teamStatisticDomainMapper = get<TeamStatisticDomainMapper>()
        StatisticDomainMapper(
            scoreViewMapper,
            topScorerDomainMapper,
            teamStatisticDomainMapper
        )
    }
    // Argument-free leaves used only by StatisticEntityDataMapper and StatisticDomainMapper.
    single<ScoreMapper> {
        ScoreMapper()
    }
    single<ScoreViewMapper> {
        ScoreViewMapper()
    }
    single<TeamMapper> {
        TeamMapper()
    }
    single<TopScorerDomainMapper> {
        TopScorerDomainMapper()
    }
    single<TeamStatisticEntityMapper> {
        TeamStatisticEntityMapper()
    }
    single<TeamStatisticDomainMapper> {
        TeamStatisticDomainMapper()
    }
    // Each player-statistics mapper gets exactly one dependency, a match mapper.
    single<PlayerStatisticsEntityMapper> {
        val matchMapper = get<MatchMapper>()
        PlayerStatisticsEntityMapper(matchMapper)
    }
    single<PlayerStatisticsDomainMapper> {
        val matchViewMapper = get<MatchViewMapper>()
        PlayerStatisticsDomainMapper(matchViewMapper)
    }
    // Second consumer of the shared StatisticEntityMapper.
    single<MatchMapper> {
        val statisticMapper = get<StatisticEntityMapper>()
        MatchMapper(statisticMapper)
    }
    // Second consumer of the shared SummaryMapper.
    single<MatchViewMapper> {
        val summaryMapper = get<SummaryMapper>()
        MatchViewMapper(summaryMapper)
    }
    // Last argument-free leaves, one per player-profile mapper.
    single<StatisticPlayerEntityMapper> {
        StatisticPlayerEntityMapper()
    }
    single<StatisticPlayerDomainMapper> {
        StatisticPlayerDomainMapper()
    }
}
