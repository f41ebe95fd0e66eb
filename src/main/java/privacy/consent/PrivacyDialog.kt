package privacy.consent

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.R
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The privacy and terms dialog of a part of the app (main, blogs, chat): it shows as the part opens while the
 * part's privacy is [pending]; its accept button stores the acceptance ([accept]), and only it closes the dialog.
 */
class PrivacyDialog(private val activity: Activity, pending: Single<Boolean>, private val accept: Completable) : PrivacyDialogView {

    private var dialog: Dialog? = null

    init {
        pending.subscribe { isPending -> if (isPending) showPrivacyDialog() }
    }

    override fun showPrivacyDialog() {
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_message)
            .setPositiveButton(R.string.privacy_accept) { _, _ -> accept.subscribe(::dismissPrivacyDialog) }
            .setCancelable(false)
            .show()
    }

    override fun dismissPrivacyDialog() {
        dialog?.dismiss()
    }
}
