/*
 * Bridges Apollo's callback-based ApolloCall into coroutines. await suspends until the first
 * response or failure, and toFlow emits responses from a rebuilt copy of the call until it
 * completes or fails. In both, cancelling the coroutine or closing the flow cancels the underlying
 * call.
 */
package app.apollo.coroutines

import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.channels.awaitClose
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ApolloCall<T>.await(): Response<T> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        this.enqueue(object : ApolloCall.Callback<T>() {
            // Makes only the first response or failure resume the continuation, so a later
            // callback cannot resume it a second time.
            private val resumed = AtomicBoolean(false)

            override fun onResponse(response: Response<T>) {
                if (!resumed.getAndSet(true)) {
                    continuation.resumeWith(Result.success(response))
                }
            }

            override fun onFailure(e: ApolloException) {
                if (!resumed.getAndSet(true)) {
                    continuation.resumeWith(Result.failure(e))
                }
            }
        })
    }
}

fun <T> ApolloCall<T>.toFlow(): Flow<Response<T>> = callbackFlow producer@{
    // Builds a new call from the receiver, so each collection of the flow enqueues its own call
    // rather than the receiver itself.
    val call = this@toFlow.toBuilder().build()
    val callback = object : ApolloCall.Callback<T>() {
        override fun onResponse(response: Response<T>) {
            // A response arriving after the channel is closed is not sent; runCatching
            // swallows any failure, and a response trySend rejects is dropped.
            runCatching { this@producer.trySend(response) }
        }

        override fun onFailure(e: ApolloException) {
            // Closing with the exception makes collection of the flow end by throwing it.
            this@producer.close(e)
        }

        override fun onStatusEvent(event: ApolloCall.StatusEvent) {
            // Only COMPLETED ends the flow normally, and every other status event is ignored.
            if (event == ApolloCall.StatusEvent.COMPLETED) {
                this@producer.close()
            }
        }
    }

    call.enqueue(callback)

    // Suspends until the flow is closed, then cancels the call
    awaitClose {
        call.cancel()
    }
}
