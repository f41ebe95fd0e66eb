/*
 * Declares the actions a complaint screen can trigger; results come back through view callbacks
 * instead of return values.
 */
package complaint

import presenter.BasePresenter

interface ComplaintPresenter : BasePresenter {

    fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String)

    fun complainAboutComment(complaintId: String, reason: String)

    fun blockUser(userId: String)

    fun checkAuthorized(objectId: String, complaintType: ComplaintType)

    fun skipComplaint(complaintId: String, reason: String)

}
