/*
 * Reads device facts once at construction: the Android release, the screen size as "widthxheight",
 * and the app id resource.
 */
package notification

import android.content.Context
import android.os.Build
import app.R
import screen.ScreenInfo

class DeviceInfo(private val applicationContext: Context) {

    val osVersion: String = Build.VERSION.RELEASE

    val screenSize = "${ScreenInfo.width}x${ScreenInfo.height}"

    val appId: String = applicationContext.getString(R.string.app_id)
}
