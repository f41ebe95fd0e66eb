/*
 * Wraps two startup lookups in RxJava Singles. getInstallationId adapts the Firebase installations
 * task through the companion helpers, which turn failure into the NOT_DETECTED text rather than an
 * error; loadProviders builds the provider list lazily.
 */
package app.startup

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations

import io.reactivex.Single
import io.reactivex.SingleEmitter

import first.FirstProvider

import second.SecondProvider

import third.ThirdProvider

import fourth.FourthProvider

import fifth.FifthProvider

import sixth.SixthProvider

class InstallationIdSource {

    /**
     * Emits the Firebase installation ID. If it can't be obtained, a fallback
     * message is emitted instead of an error.
     */
    fun getInstallationId(): Single<String> {
        // Single.create defers the Firebase request until subscription, and each subscriber
        // triggers its own request.
        return Single.create { emitter ->
            emitInstallationId(emitter)
        }
    }

    fun loadProviders(): Single<List<Any>> {
        // fromCallable builds a new list of the six providers on each subscription, in the listed
        // order.
        return Single.fromCallable { createProviders() }
    }

    companion object {

        private const val NOT_DETECTED = "Unable to get Installation ID"

        private fun emitInstallationId(emitter: SingleEmitter<String>) {
            // On failure both listeners run; whichever runs first emits, and the isDisposed checks
            // stop the second, since a Single emitter reports disposed after onSuccess.
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { onInstallationIdTask(emitter, it) }
                .addOnFailureListener { onInstallationIdError(emitter, it) }
        }

        private fun onInstallationIdTask(emitter: SingleEmitter<String>, task: Task<String>) {
            if (emitter.isDisposed) return
            if (task.isSuccessful) {
                emitter.onSuccess(task.result)
            } else {
                emitter.onSuccess(NOT_DETECTED)
            }
        }

        private fun onInstallationIdError(emitter: SingleEmitter<String>, exception: Exception) {
            if (!emitter.isDisposed) emitter.onSuccess(NOT_DETECTED)
        }

        private fun createProviders(): List<Any> {
            return listOf(
                FirstProvider(),
                SecondProvider(),
                ThirdProvider(),
                FourthProvider(),
                FifthProvider(),
                SixthProvider()

            )
        }

    }

}
