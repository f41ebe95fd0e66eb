// Stand-in for the Firebase Installations and Messaging calls: the served SDKs need a FirebaseApp (the
// google-services configuration) and Google's servers, which a Robolectric run doesn't have. The id and
// the token are made once per process; deleting the token makes a new one.
package firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object Installations {
    private val installationId = UUID.randomUUID().toString()

    val id: Task<String> get() = Tasks.forResult(installationId)
}

object Messaging {
    private var currentToken = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(currentToken)

    fun deleteToken(): Task<Void?> {
        currentToken = UUID.randomUUID().toString()
        return Tasks.forResult(null)
    }
}
