/*
 * Pairs each content tab with the string resource shown as its message.
 */
package app.api.errors

import androidx.annotation.StringRes
import fe.StringIds

enum class ContentTab(@StringRes val message: Int) {
    COMMENTS(message = StringIds.comments)
}
