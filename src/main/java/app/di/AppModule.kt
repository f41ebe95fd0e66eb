/*
 * Registers nine components in a Koin module as singletons, each created once on first lookup and
 * then shared.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import player.mapper.Controller
import player.mapper.Facade
import player.mapper.LastMatchesMapper
import player.mapper.LocalStore
import player.mapper.MatchMapper
import player.mapper.Parser
import player.mapper.Reader
import player.mapper.StatisticMatchMapper
import player.mapper.TeamLoanMapper

val appModule: Module = module {
    // Each get() resolves one constructor argument by type from the container at creation time, so
    // declaration order here does not matter.
    single { Facade(get(), get(), get()) }
    single { MatchMapper(get(), get()) }
    single { LastMatchesMapper(get(), get(), get()) }
    single { StatisticMatchMapper() }
    single { Reader(get()) }
    single { TeamLoanMapper() }
    single { Parser() }
    single { Controller() }
    single { LocalStore() }
}
