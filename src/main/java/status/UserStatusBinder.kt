package status

import android.widget.TextView
import androidx.core.view.isVisible
import etalon.sports.ru.user.domain.model.UserModel

/** A user's ban, under the name: shown (with its end, when it has one) only for a banned user. */
object UserStatusBinder {
    fun bind(view: TextView, user: UserModel) {
        view.isVisible = user.ban != null
        view.text = user.ban?.time?.until
    }
}
