// Stand-in for Firebase Messaging: the served SDK needs a FirebaseApp (the google-services
// configuration) and Google's servers, which a Robolectric run doesn't have. The token is made once
// per process; deleting it makes a new one.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var currentToken = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(currentToken)

    fun deleteToken(): Task<Void?> {
        currentToken = UUID.randomUUID().toString()
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
