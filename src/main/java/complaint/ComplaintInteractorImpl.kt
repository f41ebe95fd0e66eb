/*
 * Routes complaint actions to the repository. Complaints are split by type between a generic
 * request and a chat request. Skipping never reaches the repository. The login check is reshaped
 * so that "not logged in" arrives as an error, which the presenter treats as the unauthorized
 * case.
 */
package complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import io.reactivex.Completable
import io.reactivex.Single

class ComplaintInteractorImpl constructor(
    private val repository: ComplaintRepository
) : ComplaintInteractor {

    override fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable =
        when(type) {
            // These three types share one request that carries the type itself.
            ComplaintType.NEWS, ComplaintType.BLOGPOST, ComplaintType.USER -> repository.sendComplaint(type, objectId, complaintId, reason)
            // Chat complaints use their own request, which takes no type.
            ComplaintType.CHAT -> repository.sendChatComplaint(objectId, complaintId, reason)
            else -> Completable.complete()
        }

    override fun complainAboutComment(complaintId: String, reason: String): Completable {
        return repository.complainAboutComment(complaintId, reason)
    }

    override fun blockUser(userId: String): Completable = repository.blockUser(userId)

    /**
     * This completes at once without calling the repository.
     */
    override fun skipComplaint(complaintId: String, reason: String): Completable {
        return Completable.complete()
    }

    /**
     * The resulting Single only ever succeeds with true; false becomes an error.
     */
    override fun isAuthorized(): Single<Boolean> {
        return repository.isAuthorized().flatMap(AuthorizedMapper)
    }

    /**
     * This turns a false login flag into UnauthenticatedErrorException so downstream code handles
     * it as a failure.
     */
    private object AuthorizedMapper : (Boolean) -> (Single<Boolean>) {
        override fun invoke(isAuthorized: Boolean) = if (isAuthorized) {
            Single.just(isAuthorized)
        } else {
            Single.error(UnauthenticatedErrorException {})
        }
    }

}
