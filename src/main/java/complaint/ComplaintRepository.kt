/*
 * Declares the data operations behind complaints: generic and chat complaints, comment complaints,
 * user blocking, and a Boolean login check.
 */
package complaint

import io.reactivex.Completable
import io.reactivex.Single

interface ComplaintRepository {

    fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable

    fun sendChatComplaint(objectId: String, complaintId: String, reason: String): Completable

    fun complainAboutComment(complaintId: String, reason: String): Completable

    fun blockUser(userId: String): Completable

    fun isAuthorized(): Single<Boolean>

}
