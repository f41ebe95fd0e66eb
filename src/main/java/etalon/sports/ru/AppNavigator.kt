/*
 * Implements every Navigator request as an Intent. Screens the app has get a MainActivity intent
 * built by screen(), which carries a name plus named arguments. Web targets become ACTION_VIEW
 * intents. The remaining requests return the plain main intent and drop their arguments, so any
 * new screen must be wired here to be reachable.
 */
package etalon.sports.ru

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.base.Navigator
import etalon.tribuna.com.enums.ObjectType

/**
 * Every screen opens in MainActivity, named by the SCREEN extra with its arguments beside it. A
 * screen that the app doesn't have opens the main screen.
 */
class AppNavigator(private val context: Context) : Navigator {

    /**
     * bundleOf copies each pair into a Bundle, so every value must be a type a Bundle can hold.
     * Null values, such as a missing title, are stored as null extras. The receiving screen reads
     * arguments by these exact key strings.
     */
    private fun screen(name: String, vararg args: Pair<String, Any?>): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra(MainActivity.SCREEN, name)
            .putExtras(bundleOf(*args))

    /**
     * It carries no SCREEN extra, which makes it the fallback for the unsupported requests below.
     */
    override fun getMainScreenIntent() = Intent(context, MainActivity::class.java)
    /**
     * CLEAR_TOP removes any activities above an existing MainActivity, and NEW_TASK lets a
     * non-activity context start it.
     */
    override fun getHomeScreenIntent() = getMainScreenIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    /**
     * Both login intents use screen "login" and differ only in isFastLogin: false here, true in
     * the next line.
     */
    override fun getAuthScreenIntent() = screen("login", "isFastLogin" to false)
    override fun getLoginScreenIntent() = screen("login", "isFastLogin" to true)
    /**
     * The flag travels under the key isAutoPlay.
     */
    override fun getPlayerScreenIntent(id: String, isAutoPlay: Boolean) = screen("player", "id" to id, "isAutoPlay" to isAutoPlay)
    // A user's screen that the app has: their post list.
    override fun getPersonScreenIntent(id: String) = screen("blogList", "id" to id)
    /**
     * Club and team share screen "team". A club intent carries no type or sportName extras, so the
     * team screen sees them as absent.
     */
    override fun getClubScreenIntent(id: String, name: String) = screen("team", "id" to id, "name" to name)
    override fun getTeamScreenIntent(id: String, name: String, type: String, sportName: String) =
        screen("team", "id" to id, "name" to name, "type" to type, "sportName" to sportName)
    override fun getTagScreenIntent() = screen("tag")
    /**
     * ObjectType is sent as its enum name string, so the reader must turn it back with valueOf.
     */
    override fun getCommentScreenIntent(type: ObjectType, id: String, title: String?) =
        screen("comments", "type" to type.name, "id" to id, "title" to title)
    /**
     * Nine extras go out; id, title, lastUpdateAgo and topId may each be null.
     */
    override fun getCommentMiddleScreenIntent(type: ObjectType, id: String?, parentId: String, title: String?, isEdit: Boolean, isReply: Boolean, lastUpdateAgo: String?, isTop: Boolean, topId: String?) =
        screen("commentMiddle", "type" to type.name, "id" to id, "parentId" to parentId, "title" to title, "isEdit" to isEdit,
            "isReply" to isReply, "lastUpdateAgo" to lastUpdateAgo, "isTop" to isTop, "topId" to topId)
    /**
     * News and articles share screen "news", but only a news intent carries isAutoPlay.
     */
    override fun getNewsScreenIntent(id: String, isAutoPlayEnabled: Boolean) = screen("news", "id" to id, "isAutoPlay" to isAutoPlayEnabled)
    override fun getArticleScreenIntent(id: String) = screen("news", "id" to id)
    override fun getBlogPostIntent(id: String) = screen("blogPost", "id" to id)
    /**
     * type may be null and is then stored as a null extra.
     */
    override fun getNotificationScreenIntent(id: String, type: String?, isRead: Boolean) = screen("notifications", "id" to id, "type" to type, "isRead" to isRead)
    override fun getStatScreenIntent(id: String) = screen("standings", "id" to id)
    /**
     * stage is passed through as given.
     */
    override fun getMatchScreenIntent(id: String, isLive: Boolean, stage: String) = screen("match", "id" to id, "isLive" to isLive, "stage" to stage)
    override fun getChatScreenIntent(id: String, parentId: String?) = screen("chat", "id" to id, "parentId" to parentId)
    override fun getSettingsScreenIntent() = screen("settings")
    /**
     * Returns the intent unchanged.
     */
    override fun wrapIntent(intent: Intent) = intent

    // The app has no screen for these.
    override fun getOfflineScreenIntent() = getMainScreenIntent()
    override fun getVideoScreenIntent(id: String, title: String, description: String, tagName: String) = getMainScreenIntent()
    override fun getPollScreenIntent(id: String, type: String) = getMainScreenIntent()
    override fun getGalleryScreenIntent(id: String) = getMainScreenIntent()
    override fun getForumScreenIntent(id: String) = getMainScreenIntent()
    /**
     * helpType is ignored, and the URL opens outside the app.
     */
    override fun getWebScreenIntent(url: String, helpType: Any?) = getWebViewScreenIntent(url)
    override fun getTransferScreenIntent(id: String, name: String, payload: Any?) = getMainScreenIntent()
    override fun getWebViewScreenIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)) // a link opens its URL, as wk.ProgressDialog.openUrl does
    /**
     * A null target becomes an empty string before Uri.parse.
     */
    override fun createIntent(target: String?) = getWebViewScreenIntent(target.orEmpty())
    override fun getPremiumScreenIntent() = getMainScreenIntent()
    override fun getAlbumScreenIntent(id: String) = getMainScreenIntent()
    override fun getSubscriptionScreenIntent() = getMainScreenIntent()
    override fun getSupportScreenIntent() = getMainScreenIntent()
    override fun getRulesScreenIntent() = getMainScreenIntent()
    override fun getTournamentScreenIntent(id: String) = getMainScreenIntent()
    override fun getFeedbackScreenIntent() = getMainScreenIntent()
    override fun getSearchScreenIntent() = getMainScreenIntent()
}
