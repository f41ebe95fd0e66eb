/*
 * Thin wrappers over Toast.makeText for text or a string resource; callers still call show.
 */
package widget

import android.content.Context
import android.widget.Toast

object AppToast {
    fun make(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
    fun make(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)
}
