/*
 * Registers in Koin the news repository, the news detail and tag view models, and a feed presenter
 * per tab, along with the preference, remote config, interactor and betting widget sources they
 * draw on. Singles are built once on first use, while factories build a new object on each get.
 */
package news

import app.auth.facebook.PreferencesSource
import app.auth.facebook.UserPreferences
import app.betting.ui.ApolloBettingRepository
import app.betting.ui.BettingWidgetRepository
import app.betting.ui.BettingWidgetSource
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoteConfigRepositoryImpl
import feed.FeedPresenter
import feed.FeedRepository
import feed.NewsFeedRepository
import feed.NewsFeedSource
import feed.NewsPagingRepository
import feed.NewsRepositoryFeedSource
import mapper.BettingEntityMapper
import mapper.BookmakerMapper
import model.NewsModel
import app.twitter.interactor.TwitterInteractor
import news.interactor.NewsInteractor
import news.interactor.NewsInteractorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import reaction.reactionModule
import java.util.Date

/** The news feed's tabs: their repository by name. */
enum class FeedTab { MAIN, MIXED, FUN, WORLD_FOOTBALL, BY_DATE }

/** The news repository and the feed store of each tab, with what the store reads beside the news. */
val newsModule = module {
    includes(reactionModule)
    // The Date is taken when Koin first builds this single and then stays the same for the rest of
    // the container's life.
    single { NewsRepository(get(), Date(), get(), get(), get(), get(), get(), get()) }
    single<PreferencesSource> { UserPreferences(get()) }
    single<RemoteConfigRepository> { RemoteConfigRepositoryImpl(get(), androidContext()) }
    single<NewsInteractor> { NewsInteractorImpl(TwitterInteractor(), get()) }
    factory { NewsDetailViewModel(get(), get(), get()) }
    factory { NewsTagViewModel(get(), get(), get()) }
    // The two mappers are made here rather than taken from Koin.
    single<BettingWidgetSource> { BettingWidgetRepository(ApolloBettingRepository(get(), BettingEntityMapper(), BookmakerMapper())) }
    // Resolved with parametersOf(tab): MAIN reads NewsFeedRepository, WORLD_FOOTBALL reads
    // NewsPagingRepository, and MIXED, FUN and BY_DATE all read NewsRepositoryFeedSource. Each get
    // builds a fresh repository and presenter.
    factory { (tab: FeedTab) ->
        val repository: FeedRepository<app.tag.model.NewsItem> = when (tab) {
            FeedTab.MAIN -> NewsFeedRepository(get())
            FeedTab.WORLD_FOOTBALL -> NewsPagingRepository(get())
            else -> NewsRepositoryFeedSource(get())
        }
        FeedPresenter<NewsModel>(
            bettingInteractor = get(),
            rateAppInteractor = get(),
            feedInteractor = NewsFeedSource(repository, get(), get(), get()),
            userInteractor = get(),
            rateInteractor = get(),
            appSettingsRepository = get(),
            remoteConfigRepository = get(),
            router = get(),
        )
    }
}
