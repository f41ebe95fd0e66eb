/*
 * Implements the privacy source by returning the repository's Single and Completable objects
 * unchanged, so the same deferred behaviour applies and nothing is read or written until the
 * caller subscribes. The blogs and chat accept calls also mark the main privacy as accepted, so a
 * later main pending check emits false.
 */
package privacy.consent

import io.reactivex.Completable
import io.reactivex.Single

class PrivacyAndTermsSourceImpl(private val privacyAndTermsRepository: PrivacyAndTermsRepository) : PrivacyAndTermsSource {

    override fun observeMainPrivacyPending(): Single<Boolean> {
        return privacyAndTermsRepository.observeMainPrivacyPending()
    }

    override fun observeBlogsPrivacyPending(): Single<Boolean> {
        return privacyAndTermsRepository.observeBlogsPrivacyPending()
    }

    override fun observeChatPrivacyPending(): Single<Boolean> {
        return privacyAndTermsRepository.observeChatPrivacyPending()
    }

    override fun acceptMainPrivacy(): Completable {
        return privacyAndTermsRepository.acceptMainPrivacy()
    }

    override fun acceptMainAndBlogsPrivacy(): Completable {
        return privacyAndTermsRepository.acceptMainAndBlogsPrivacy()
    }

    override fun acceptMainAndChatPrivacy(): Completable {
        return privacyAndTermsRepository.acceptMainAndChatPrivacy()
    }

}
