package status

import android.widget.TextView
import etalon.sports.ru.user.domain.model.UserModel

/** Shows [user]'s ban here, as UserStatusBinder does. */
fun TextView.showUserStatus(user: UserModel) = UserStatusBinder.bind(this, user)
