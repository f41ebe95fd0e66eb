package app.base

import android.content.Intent
import etalon.tribuna.com.enums.ObjectType

/**
 * Declares the factories that build an Intent for each destination screen. The base activity and
 * fragment get an implementation from Koin and use getHomeScreenIntent when the server reports an
 * unauthenticated request. Only the contract lives here, so what each Intent carries depends on
 * the implementation.
 */
interface Navigator {
    fun getMainScreenIntent(): Intent
    fun getAuthScreenIntent(): Intent
    /**
     * Defaults declared in an interface apply to every implementation, and Kotlin does not let an
     * override restate them. Changing a default here therefore changes it for all callers.
     */
    fun getPlayerScreenIntent(id: String, isAutoPlay: Boolean = false): Intent
    fun getPersonScreenIntent(id: String): Intent
    fun getClubScreenIntent(id: String, name: String): Intent
    fun getTagScreenIntent(): Intent
    fun getOfflineScreenIntent(): Intent
    fun getVideoScreenIntent(id: String, title: String, description: String, tagName: String): Intent
    fun getPollScreenIntent(id: String, type: String): Intent
    fun getGalleryScreenIntent(id: String): Intent
    fun getForumScreenIntent(id: String): Intent
    fun getTeamScreenIntent(id: String, name: String, type: String, sportName: String): Intent
    fun createIntent(target: String?): Intent
    fun getCommentScreenIntent(type : ObjectType, id : String, title: String? = null) : Intent
    fun getWebScreenIntent(url: String, helpType: Any?): Intent
    fun getTransferScreenIntent(id: String, name: String, payload: Any?): Intent
    fun getNewsScreenIntent(id: String, isAutoPlayEnabled: Boolean = false): Intent
    fun getWebViewScreenIntent(url: String): Intent
    fun getNotificationScreenIntent(id: String, type: String?, isRead: Boolean): Intent
    fun getStatScreenIntent(id: String): Intent
    fun getPremiumScreenIntent(): Intent
    /**
     * A match intent can be built from the id alone: isLive defaults to false and stage to an
     * empty string.
     */
    fun getMatchScreenIntent(id: String, isLive: Boolean = false, stage: String = ""): Intent
    fun getAlbumScreenIntent(id: String): Intent
    fun getSubscriptionScreenIntent(): Intent
    fun getSettingsScreenIntent(): Intent
    fun getHomeScreenIntent(): Intent
    fun getLoginScreenIntent(): Intent
    fun getSupportScreenIntent(): Intent
    fun getRulesScreenIntent(): Intent
    fun getTournamentScreenIntent(id: String): Intent
    fun getFeedbackScreenIntent(): Intent
    fun getSearchScreenIntent(): Intent
    fun wrapIntent(intent: Intent): Intent
    fun getChatScreenIntent(id: String, parentId: String? = null): Intent
    /**
     * Every parameter after parentId has a default, so callers can name only the ones they set.
     */
    fun getCommentMiddleScreenIntent(type: ObjectType, id: String?, parentId: String, title: String? = null, isEdit: Boolean = false, isReply: Boolean = false, lastUpdateAgo: String? = null, isTop: Boolean = false, topId: String? = null): Intent
    fun getArticleScreenIntent(id: String): Intent
    fun getBlogPostIntent(id: String): Intent
}
