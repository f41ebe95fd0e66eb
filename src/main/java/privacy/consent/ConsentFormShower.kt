/*
 * Contract for showing a consent form that holds the activity and the shown callback only weakly.
 */
package privacy.consent

import android.app.Activity
import java.lang.ref.WeakReference

interface ConsentFormShower {

    fun showConsentForm(activity: WeakReference<Activity>, shownCallback: WeakReference<() -> Unit>)

}
