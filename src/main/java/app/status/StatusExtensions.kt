package app.status

import android.widget.TextView
import androidx.core.view.isVisible
import etalon.sports.ru.user.domain.model.UserModel

/** Shows the user's ban, if any, beside the name. */
fun TextView.bindStatus(user: UserModel) {
    isVisible = user.ban != null
    text = user.ban?.banStatus?.name
}
