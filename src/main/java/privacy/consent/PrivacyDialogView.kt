/*
 * MVP view contract that can show and dismiss the privacy dialog.
 */
package privacy.consent

import mvp.MvpView

interface PrivacyDialogView : MvpView {

    fun showPrivacyDialog()

    fun dismissPrivacyDialog()

}
