package app.di11

import blogpost.BlogpostLocalDataSource
import blogpost.BlogpostLocalDataSourceImpl
import category.CategoryLocalDataSource
import category.CategoryLocalDataSourceImpl
import chat.storage.ChatRepository
import chat.storage.ChatRepositoryImpl
import app.json.ApItemListConverter
import app.json.BettingOddsListConverter
import app.json.BpItemArrayListConverter
import app.json.CommentListConverter
import app.json.CpBItemListConverter
import app.json.CpItemListConverter
import app.json.DpItemArrayListConverter
import app.json.EpAItemArrayListConverter
import app.json.EpItemArrayListConverter
import app.json.HpBItemListConverter
import app.json.HpGItemListConverter
import app.json.HpItemListConverter
import app.json.IpItemListConverter
import app.json.KpBItemArrayListConverter
import app.json.KpDItemListConverter
import app.json.KpEItemArrayListConverter
import app.json.KpGItemArrayListConverter
import converters.LpItemListConverter
import app.json.MpItemListConverter
import app.json.NpFItemListConverter
import app.json.NpItemListConverter
import converters.OpItemListConverter
import app.json.RoleListConverter
import converters.SpItemListConverter
import converters.TpItemListConverter
import converters.WpItemListConverter
import app.json.YoItemListConverter
import etalon.tribuna.com.db_module.AppDatabase
import match.MatchLocalDataSource
import match.MatchLocalDataSourceImpl
import matchplayer.MatchPlayerLocalDataSource
import matchplayer.MatchPlayerLocalDataSourceImpl
import news.NewsCache
import news.NewsCacheImpl
import org.koin.dsl.module
import player.PlayerLocalDataSource
import player.PlayerLocalDataSourceImpl
import playerstats.PlayerStatsLocalDataSource
import playerstats.PlayerStatsLocalDataSourceImpl
import seasons.SeasonsLocalDataSource
import seasons.SeasonsLocalDataSourceImpl
import table.TableLocalDataSource
import table.TableLocalDataSourceImpl
import team.TeamLocalDataSource
import team.TeamLocalDataSourceImpl

/**
 * Koin bindings for AppDatabase and for the local data sources that read through its DAOs.
 */
val databaseModule = module {
    // A single definition, so the database and its converters are built once per Koin container,
    // on the first request for AppDatabase. Every converter type listed below must be bound in
    // another loaded module, or that first request fails.
    single {
        // Explicit type arguments make each get resolve the binding for that converter class.
        // context is whichever Context the container provides.
        AppDatabase.create(
            context = get(),
            yoItemListConverter = get<YoItemListConverter>(),
            roleListConverter = get<RoleListConverter>(),
            bettingOddsListConverter = get<BettingOddsListConverter>(),
            hpItemListConverter = get<HpItemListConverter>(),
            dpItemArrayListConverter = get<DpItemArrayListConverter>(),
            epItemArrayListConverter = get<EpItemArrayListConverter>(),
            epAItemArrayListConverter = get<EpAItemArrayListConverter>(),
            hpGItemListConverter = get<HpGItemListConverter>(),
            ipItemListConverter = get<IpItemListConverter>(),
            hpBItemListConverter = get<HpBItemListConverter>(),
            lpItemListConverter = get<LpItemListConverter>(),
            cpItemListConverter = get<CpItemListConverter>(),
            apItemListConverter = get<ApItemListConverter>(),
            mpItemListConverter = get<MpItemListConverter>(),
            kpBItemArrayListConverter = get<KpBItemArrayListConverter>(),
            kpDItemListConverter = get<KpDItemListConverter>(),
            kpEItemArrayListConverter = get<KpEItemArrayListConverter>(),
            kpGItemArrayListConverter = get<KpGItemArrayListConverter>(),
            opItemListConverter = get<OpItemListConverter>(),
            npFItemListConverter = get<NpFItemListConverter>(),
            npItemListConverter = get<NpItemListConverter>(),
            tpItemListConverter = get<TpItemListConverter>(),
            cpBItemListConverter = get<CpBItemListConverter>(),
            bpItemArrayListConverter = get<BpItemArrayListConverter>(),
            wpItemListConverter = get<WpItemListConverter>(),
            commentListConverter = get<CommentListConverter>(),
            spItemListConverter = get<SpItemListConverter>()
        )
    }
    // Each source is bound to its interface type, so callers must request ChatRepository,
    // MatchLocalDataSource and so on, not the Impl classes. Every source is created once and takes
    // its DAO from the one shared AppDatabase instance.
    single<ChatRepository> { ChatRepositoryImpl(get<AppDatabase>().chatDao()) }
    single<MatchLocalDataSource> { MatchLocalDataSourceImpl(get<AppDatabase>().matchDao()) }
    single<PlayerStatsLocalDataSource> { PlayerStatsLocalDataSourceImpl(get<AppDatabase>().playerStatsDao()) }
    single<TableLocalDataSource> { TableLocalDataSourceImpl(get<AppDatabase>().tableDao()) }
    single<PlayerLocalDataSource> { PlayerLocalDataSourceImpl(get<AppDatabase>().playerDao()) }
    single<TeamLocalDataSource> { TeamLocalDataSourceImpl(get<AppDatabase>().teamDao()) }
    single<MatchPlayerLocalDataSource> { MatchPlayerLocalDataSourceImpl(get<AppDatabase>().matchPlayerDao()) }
    single<NewsCache> { NewsCacheImpl(get<AppDatabase>().newsDao()) }
    single<BlogpostLocalDataSource> { BlogpostLocalDataSourceImpl(get<AppDatabase>().blogpostDao()) }
    single<CategoryLocalDataSource> { CategoryLocalDataSourceImpl(get<AppDatabase>().categoryDao()) }
    single<SeasonsLocalDataSource> { SeasonsLocalDataSourceImpl(get<AppDatabase>().seasonsDao()) }
}
