package app.apollo.coroutines

import com.apollographql.apollo.exception.ApolloException
import cs.p_2
import f2.a_2
import g2.r_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The flag lets only the first callback resume the continuation; a second resume would throw
 * IllegalStateException.
 */
suspend fun <T> a_2<T>.await(): r_2<T> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        this.e(object : a_2.b_2<T>() {
            private val resumed = AtomicBoolean(false)

            override fun f(response: r_2<T>) {
                if (!resumed.getAndSet(true)) {
                    continuation.resumeWith(Result.success(response))
                }
            }

            override fun b(e: ApolloException) {
                if (!resumed.getAndSet(true)) {
                    continuation.resumeWith(Result.failure(e))
                }
            }
        })
    }
}

fun <T> a_2<T>.toFlow(): Flow<r_2<T>> = g_2.b producer@{
    val call = this@toFlow.b().build()
    val callback = object : a_2.b_2<T>() {
        override fun f(response: r_2<T>) {
            // A response arriving after the channel is closed makes offer throw; runCatching
            // swallows it, and a response offer rejects is dropped.
            runCatching { this@producer.offer(response) }
        }

        override fun b(e: ApolloException) {
            // A failure closes the flow with the exception, so collectors receive it.
            this@producer.close(e)
        }

        override fun g(event: a_2.c_2) {
            // Only COMPLETED ends the flow normally; other events are ignored.
            if (event == a_2.c_2.COMPLETED) {
                this@producer.close()
            }
        }
    }

    call.e(callback)

    // Suspends until the flow is closed, then cancels the call
    p_2.a(this) {
        call.cancel()
    }
}
