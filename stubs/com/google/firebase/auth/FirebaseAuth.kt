// Stand-in for Firebase Auth, which the registry doesn't serve: no sign-in service; signed out
// until the app's own sign-in passes it a user, then it hands back that user's id token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun updateCurrentUser(user: FirebaseUser): Task<Void?> {
        currentUser = user
        return Tasks.forResult(null)
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser(val uid: String, private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult(val token: String?)
