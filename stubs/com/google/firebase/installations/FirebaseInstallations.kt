// Stand-in for Firebase Installations: the served SDK needs a FirebaseApp and Google's servers, which
// a Robolectric run doesn't have. The id is made once per process.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {
    val id: Task<String> = Tasks.forResult(UUID.randomUUID().toString())

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance() = instance
    }
}
