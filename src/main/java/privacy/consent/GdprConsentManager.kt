/*
 * Drives the Google User Messaging Platform consent flow for an activity held by a weak reference.
 * showConsentForm asks for a consent information update. On success, if a form is available, the
 * form is loaded, the caller's callback is invoked, and the form is shown only when the consent
 * status is required or unknown. Errors and dismissal are only logged, so the caller gets no
 * failure signal.
 */
package privacy.consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.lang.ref.WeakReference

class GdprConsentManager : ConsentFormShower {
    private fun loadConsentForm(consentInformation: ConsentInformation, activityReference: WeakReference<Activity>, shownCallbackReference: WeakReference<() -> Unit>) {
        // If the activity has already been collected, nothing is loaded and the callback never
        // fires.
        activityReference.get()?.let {

            UserMessagingPlatform.loadConsentForm(it, { consentForm ->
                onConsentFormLoaded(shownCallbackReference, consentInformation, it, consentForm)
            }, {
                onConsentFormError(it)
            })
        }
    }

    private fun onConsentFormLoaded(shownCallback: WeakReference<() -> Unit>, consentInformation: ConsentInformation, activity: Activity, consentForm: ConsentForm) {
        Log.d("ads consent gdrp", "onConsentFormLoad success $consentForm")

        // The callback runs once the form has loaded, whether or not the status check below leads
        // to showing it.
        shownCallback.get()?.invoke()

        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
            || consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
        ) {
            consentForm.show(activity) {
                onConsentFormDismissed(it)
            }
        }
    }

    private fun onConsentFormDismissed(it: FormError?) {
        Log.d("ads consent gdrp", "form dismissed ${it?.message}")
    }

    private fun onConsentFormError(it: FormError) {
        Log.e("ads consent gdrp", " onConsentFormLoad error ${it.message}")
    }

    private fun onConsentInfoUpdated(consentInformation: ConsentInformation, activity: WeakReference<Activity>, shownCallback: WeakReference<() -> Unit>) {
        if (consentInformation.isConsentFormAvailable) {
            loadConsentForm(consentInformation, activity, shownCallback)
        }
    }

    private fun onConsentInfoError(it: FormError) {

        Log.e("ads consent gdrp", "requestConsentInfo error ${it.message}")
    }


    override fun showConsentForm(activity: WeakReference<Activity>, shownCallback: WeakReference<() -> Unit>) {
        // Both get() calls need the activity to still be reachable, since a collected reference
        // makes the !! here throw.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity.get()!!)
        val params = ConsentRequestParameters
            .Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(activity.get()!!, params, {
            onConsentInfoUpdated(consentInformation, activity, shownCallback)

        }, {
            onConsentInfoError(it)
        })
    }

}
