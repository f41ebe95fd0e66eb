/*
 * Callbacks the presenter uses to report outcomes; every one except hideLoading has an empty
 * default, so implementers override only what they need.
 */
package complaint

import app.base.BaseView

interface ComplaintView : BaseView {

    fun showComplaintFailed(complaintId: String, reason: String) {}

    fun hideLoading()

    fun showComplaintSent(objectId: String, complaintType: ComplaintType) {}

    fun retryComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {}

    fun showUnauthorized() {}

}
