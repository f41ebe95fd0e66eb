/*
 * Shows the blogs feed by filling in the hooks of BaseFeedFragment: it lists the Koin modules,
 * supplies the layout, screen name and analytics parameters, and hands over a presenter resolved
 * under the BLOGS feed qualifier. Taps on feed objects open them as blog posts through launchNews,
 * and each opened object is reported back to the presenter, while whole posts are opened through
 * the navigator.
 */
package app.blogs

import etalon.tribuna.com.enums.ObjectType
import push.ScreenEvent
import feed.AppModule
import feed.FeedType
import app.resources.FeedResources
import app.di4.MatchModules
import app.news.view.ContentItem
import app.navigation.launchNews
import app.feedbase.FeedBaseModule
import app.feedbase.FeedItemModule
import app.content.ContentModule
import app.user.UserModule
import app.favorites.FavoritesModule
import app.widgets.WidgetModule
import app.widgets.WidgetDataModule
import app.comments.CommentsModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class BlogsFeedFragment : BaseFeedFragment() {
    /**
     * Resolved lazily on first access, with this fragment passed as the definition's parameter;
     * providePresenter hands the base class this same instance.
     */
    private val presenter: FeedContract by inject(named(FeedType.BLOGS)) { parametersOf(this) }
    override fun getModules(): List<Module> = listOf(
        AppModule.module,
        FeedBaseModule.module,
        ContentModule.module,
        FeedItemModule.module,
        UserModule.module,
        FavoritesModule.module,
        WidgetModule.module,
        WidgetDataModule.module,
        CommentsModule.module,
        MatchModules.module
    )
    /**
     * The object id is always treated as a blog post, whatever feed item it came from.
     */
    override fun openObject(objectId: String) {
        launchNews(
            this,
            requireContext(),
            ObjectType.BLOGPOST,
            objectId
        ) {
            // Runs as the callback given to launchNews and reports the opened object's id to the
            // presenter.
            presenter.onObjectAction(objectId)
        }
    }

    override fun getLayoutId() = FeedResources.feedLayout

    override fun getScreenName() = "blogsfeed"

    override fun providePresenter(): FeedContract = presenter

    override fun openPost(model: ContentItem) {
        // Builds the blog-post intent from the item's id and starts it expecting a result back.
        startActivityForResult(
            getNavigator().getBlogPostIntent(model.id),
            1
        )
    }

    override fun getAnalyticsParams(): Map<String, Any> = ScreenEvent.FEED_ALL.toParams("blogs")
}
