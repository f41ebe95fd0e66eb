/*
 * Contract for screens that request ads and report resume, pause and their place name.
 */
package ads2

import app.base.BaseView

interface AdsScreen: BaseView {

    fun requestAd(
        adUnit: String,
        contentUrl: String,
        adUnitProvider: () -> String
    )

    fun onResume()
    fun onPause()
    fun getPlaceName(): String?
}
