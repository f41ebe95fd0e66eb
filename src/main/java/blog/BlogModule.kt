/*
 * Koin bindings for the blog screens, pulling in dataModule and registering the feed presenter
 * under the FeedType.BLOGS name.
 */
package blog

import app.di2.dataModule
import feed.BlogFeedRepository
import feed.BlogFeedSource
import feed.FeedPresenter
import feed.FeedType
import model.BlogPostModel
import org.koin.core.qualifier.named
import interactor.BlogPostInteractor
import mapper.BlogPostMapper
import mapper.BlogsMapper
import org.koin.dsl.module
import userban.BanMutations
import java.util.Date

/** The blog screens: the blogs feed, the post and the post lists (dataModule), with what their repository needs beside the app's singles. */
val blogModule = module {
    includes(dataModule)
    // Each injection gets a new Date holding the moment it was made.
    factory { Date() }
    factory { BlogsMapper() }
    factory { BlogPostMapper() }
    factory { BlogPostInteractor(get()) }
    factory { BlogPostViewModel(get(), get(), get()) }
    factory { BanMutations(get()) }
    // Consumers must ask with the same named(FeedType.BLOGS) qualifier to get this presenter.
    factory(named(FeedType.BLOGS)) {
        // The feed source is built here rather than resolved: its repository gets one Koin
        // dependency, and the source gets two more.
        FeedPresenter<BlogPostModel>(
            bettingInteractor = get(),
            rateAppInteractor = get(),
            feedInteractor = BlogFeedSource(BlogFeedRepository(get()), get(), get()),
            userInteractor = get(),
            rateInteractor = get(),
            appSettingsRepository = get(),
            remoteConfigRepository = get(),
            router = get(),
        )
    }
}
