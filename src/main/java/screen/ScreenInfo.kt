package screen

import android.content.res.Resources

/** The display's size in pixels. */
object ScreenInfo {
    val width get() = Resources.getSystem().displayMetrics.widthPixels
    val height get() = Resources.getSystem().displayMetrics.heightPixels
}
