/*
 * Declares the complaint use cases a presenter calls: complaints routed by type, comment
 * complaints, user blocking, skipping, and a login check.
 */
package complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintInteractor {

    fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable

    fun complainAboutComment(complaintId: String, reason: String): Completable

    fun blockUser(userId: String): Completable

    fun skipComplaint(complaintId: String, reason: String): Completable

    /**
     * A negative answer is delivered as an error, not as false.
     */
    fun isAuthorized(): Single<Boolean>

}
