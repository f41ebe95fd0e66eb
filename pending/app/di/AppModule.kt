package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import player.mapper.ApiClient
import player.mapper.ApiService
import player.mapper.Clock
import player.mapper.Config
import player.mapper.Controller
import player.mapper.Dispatcher
import player.mapper.Facade
import player.mapper.Handler2
import player.mapper.LastMatchesMapper
import player.mapper.LocalStore
import player.mapper.Manager
import player.mapper.MatchMapper
import player.mapper.Monitor
import player.mapper.Notifier
import player.mapper.Parser
import player.mapper.Reader
import player.mapper.Repository
import player.mapper.Router
import player.mapper.StatisticMatchMapper
import player.mapper.TeamLoanMapper

/**
 * Each single is one shared instance, built on first request. get() resolves each constructor
 * parameter by its type at that moment, so declaration order here does not matter, and a type with
 * no definition fails only at that lookup.
 */
val appModule: Module = module {
    single { Config() }
    single { Repository(get(), get(), get()) }
    single { Facade(get(), get(), get(), get(), get(), get(), get()) }
    single { MatchMapper(get(), get()) }
    single { Clock() }
    single { Router(get(), get()) }
    single { ApiClient() }
    single { LastMatchesMapper(get(), get(), get()) }
    single { StatisticMatchMapper() }
    single { Reader(get()) }
    single { TeamLoanMapper() }
    single { Parser(get()) }
    single { Manager(get(), get(), get()) }
    single { Controller(get(), get()) }
    single { ApiService(get()) }
    single { Dispatcher(get()) }
    single { Monitor() }
    single { LocalStore(get()) }
    single { Handler2(get()) }
    single { Notifier(get()) }
}
