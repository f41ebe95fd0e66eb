/*
 * Contract for checking and accepting the main, blogs and chat privacy terms, with pending checks
 * emitting whether the terms are still unaccepted.
 */
package privacy.consent

import io.reactivex.Completable
import io.reactivex.Single

interface PrivacyAndTermsSource {

    fun observeMainPrivacyPending(): Single<Boolean>
    fun observeBlogsPrivacyPending(): Single<Boolean>
    fun observeChatPrivacyPending(): Single<Boolean>

    fun acceptMainPrivacy(): Completable
    fun acceptMainAndBlogsPrivacy(): Completable
    fun acceptMainAndChatPrivacy(): Completable

}
