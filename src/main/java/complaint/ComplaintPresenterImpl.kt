/*
 * Drives the complaint screen. Each action subscribes to the matching interactor call and maps
 * success or failure to a view callback, and every error handler logs the error. The send,
 * comment, block and skip subscriptions go through addJob. checkAuthorized instead adds its
 * subscription to disposables directly and switches to the main thread with observeOnMain.
 */
package complaint

import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.handleApiErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.observeOnMain
import io.reactivex.disposables.CompositeDisposable

class ComplaintPresenterImpl(
        private val interactor: ComplaintInteractor,
        private val view: ComplaintView
) : ComplaintPresenter {

    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * On failure the view gets all four arguments back through retryComplaint, so it can reissue
     * the same complaint.
     */
    override fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) = addJob {
        interactor.sendComplaint(type, objectId, complaintId, reason).handleApiErrors()
                .attachCompletableErrors(view)
                .subscribe({
                    view.hideLoading()
                }, { error ->
                    view.retryComplaint(type, objectId, complaintId, reason)
                    error.logError()
                })
    }

    /**
     * Success hides loading, and failure hands the complaint ID and reason to showComplaintFailed.
     */
    override fun complainAboutComment(complaintId: String, reason: String) = addJob {
        interactor.complainAboutComment(complaintId, reason).handleApiErrors()
            .attachCompletableErrors(view)
            .subscribe({
                view.hideLoading()
            }, { error ->
                view.showComplaintFailed(complaintId, reason)
                error.logError()
            })
    }

    /**
     * Success leaves the view untouched; only failures are logged.
     */
    override fun blockUser(userId: String) = addJob {
        interactor.blockUser(userId).handleApiErrors()
            .attachCompletableErrors(view)
            .subscribe({

            }, { error ->
                error.logError()
            })
    }

    override fun checkAuthorized(objectId: String, complaintType: ComplaintType) {
        // Success means a session exists, so the complaint is shown as sent for this object and
        // type.
        disposables.add(interactor.isAuthorized()
                .observeOnMain()
                .subscribe({
                    view.showComplaintSent(objectId, complaintType)
                }, { error ->
                    when (error) {
                        is UnauthenticatedErrorException -> view.showUnauthorized()
                    }
                    // Only UnauthenticatedErrorException shows the unauthorized state. Other
                    // errors are logged without any view change.
                    error.logError()
                }))
    }

    /**
     * The interactor completes this immediately, so it uses the same success and failure callbacks
     * as comment complaints.
     */
    override fun skipComplaint(complaintId: String, reason: String) = addJob {
        interactor.skipComplaint(complaintId, reason).handleApiErrors()
                .attachCompletableErrors(view)
                .subscribe({
                    view.hideLoading()
                }, { error ->
                    view.showComplaintFailed(complaintId, reason)
                    error.logError()
                })
    }

}
