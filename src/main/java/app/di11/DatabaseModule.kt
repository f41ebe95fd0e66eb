/*
 * Registers the local storage layer in Koin: one shared AppDatabase, then each local data source,
 * cache and repository interface bound to an implementation that wraps one DAO from that database.
 * Every definition is lazy, so nothing is built until first requested, and get<AppDatabase>()
 * inside each binding triggers the database build if it has not happened yet.
 */
package app.di11

import local.BlogsLocalDataSource
import local.BlogsLocalDataSourceImpl
import chat.storage.ChatRepository
import chat.storage.ChatRepositoryImpl
import etalon.tribuna.com.db_module.AppDatabase
import local.MatchLocalDataSource
import local.MatchLocalDataSourceImpl
import app.cache.NewsCache
import app.cache.NewsCacheImpl
import org.koin.dsl.module
import local.PlayerLocalDataSource
import local.PlayerLocalDataSourceImpl
import local.SquadLocalDataSource
import local.SquadLocalDataSourceImpl
import local.SeasonsLocalDataSource
import local.SeasonsLocalDataSourceImpl
import yp.StandingLocalDataSource
import yp.StandingLocalDataSourceImpl
import app.local.TeamLocalDataSource
import app.local.TeamLocalDataSourceImpl

/**
 * Both get() calls in AppDatabase.create must resolve from definitions elsewhere in the container,
 * or the first lookup fails.
 */
val databaseModule = module {
    // A single definition, so the database is built once per Koin container, on the first
    // request for AppDatabase.
    single {
        // context is whichever Context the container provides; Gson writes the cached objects.
        AppDatabase.create(
            get(),
            get()
        )
    }
    // Each binding picks one DAO by name from the shared database, so renaming or removing a DAO
    // accessor in AppDatabase means updating the matching line here.
    single<ChatRepository> { ChatRepositoryImpl(get<AppDatabase>().chatDao()) }
    single<MatchLocalDataSource> { MatchLocalDataSourceImpl(get<AppDatabase>().matchDao()) }
    single<SquadLocalDataSource> { SquadLocalDataSourceImpl(get<AppDatabase>().playerStatsDao()) }
    single<StandingLocalDataSource> { StandingLocalDataSourceImpl(get<AppDatabase>().tableDao()) }
    single<PlayerLocalDataSource> { PlayerLocalDataSourceImpl(get<AppDatabase>().playerDao()) }
    single<TeamLocalDataSource> { TeamLocalDataSourceImpl(get<AppDatabase>().teamDao()) }
    single<NewsCache> { NewsCacheImpl(get<AppDatabase>().newsDao()) }
    single<BlogsLocalDataSource> { BlogsLocalDataSourceImpl(get<AppDatabase>().blogpostDao()) }
    single<SeasonsLocalDataSource> { SeasonsLocalDataSourceImpl(get<AppDatabase>().seasonsDao()) }
}
