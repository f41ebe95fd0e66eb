/*
 * Keeps three privacy-acceptance flags in main preferences, each defaulting to false, and exposes
 * them as RxJava calls. Accept methods only ever set flags to true, and they set the main flag
 * alone or together with the blogs or chat flag. Pending checks report the negation of a flag.
 */
package privacy.consent

import storage.MainPreferences
import io.reactivex.Completable
import io.reactivex.Single

class PrivacyAndTermsRepository(mainPreferences: MainPreferences) {

    private val mainPrivacyPreference = mainPreferences.preference("privacy_is_accept", false)
    private val chatPrivacyPreference = mainPreferences.preference("chats_privacy_is_accept", false)
    private val blogsPrivacyPreference = mainPreferences.preference("blogs_privacy_is_accept", false)

    /**
     * Reads and writes of these properties are delegated to the preference objects above, under
     * keys such as privacy_is_accept.
     */
    private var mainPrivacyAccept by mainPrivacyPreference
    private var chatPrivacyAccept by chatPrivacyPreference
    private var blogsPrivacyAccept by blogsPrivacyPreference

    private fun applyMainAndBlogsAccept() {
        mainPrivacyAccept = true
        blogsPrivacyAccept = true
    }

    private fun applyMainAndChatAccept() {
        mainPrivacyAccept = true
        chatPrivacyAccept = true
    }

    private fun applyMainAccept() {
        mainPrivacyAccept = true
    }

    private fun isBlogsPrivacyPending(): Boolean {
        return !blogsPrivacyAccept
    }

    private fun isChatPrivacyPending(): Boolean {
        return !chatPrivacyAccept
    }

    private fun isMainPrivacyPending(): Boolean {
        return !mainPrivacyAccept
    }

    /**
     * Completable.fromAction defers the write until subscription, so calling this without
     * subscribing changes nothing.
     */
    fun acceptMainAndBlogsPrivacy(): Completable {
        return Completable.fromAction {
            applyMainAndBlogsAccept()
        }
    }

    fun acceptMainAndChatPrivacy(): Completable {
        return Completable.fromAction {
            applyMainAndChatAccept()
        }
    }

    fun acceptMainPrivacy(): Completable {
        return Completable.fromAction {
            applyMainAccept()
        }
    }

    /**
     * The flag is read at each subscription rather than when this method is called, so a new
     * subscriber sees a later accept.
     */
    fun observeBlogsPrivacyPending(): Single<Boolean> {
        return Single.fromCallable {
            isBlogsPrivacyPending()
        }
    }

    fun observeChatPrivacyPending(): Single<Boolean> {
        return Single.fromCallable {
            isChatPrivacyPending()
        }
    }

    fun observeMainPrivacyPending(): Single<Boolean> {
        return Single.fromCallable {
            isMainPrivacyPending()
        }
    }

}
