/*
 * Sends shadow and temporary ban mutations through Apollo and turns each response into a
 * Completable. Each call expects exactly one response and maps it through a private mapper that
 * yields true or an error. The value is then dropped.
 */
package userban

import app.api.errors.ErrorCode
import app.auth.facebook.SetShadowBanMutation
import app.auth.facebook.SetTemporaryBanMutation
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import etalon.sports.ru.extension.extractError
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

class BanMutations(private val apolloClient: ApolloClient) {

    fun shadowBan(userId: String): Completable {
        // singleOrError fails if the call emits no response or more than one.
        return Rx2Apollo.from(apolloClient
            .mutate(SetShadowBanMutation(userId)))
            .singleOrError()
            .flatMap { ShadowBanMapper(it) }
            .ignoreElement()
    }

    /**
     * A failed or non-OK result completes with an error rather than a false value.
     */
    fun temporaryBan(userId: String, duration: Int): Completable {
        return Rx2Apollo.from(apolloClient
            .mutate(SetTemporaryBanMutation(userId, "Android with love", duration)))
            .singleOrError()
            .flatMap { TemporaryBanMapper(it) }
            .ignoreElement()
    }

    /**
     * Fails with the extracted shadowBan error if there is one; otherwise succeeds only when
     * success is true, and a null anywhere or a false gives NullPointerException.
     */
    private object ShadowBanMapper : (Response<SetShadowBanMutation.Data>) -> SingleSource<Boolean> {
        override fun invoke(response: Response<SetShadowBanMutation.Data>): SingleSource<Boolean> {
            return response.extractError("shadowBan")?.let { Single.error(it) }
                    ?: response.data()
                        ?.ban()
                        ?.result()
                        ?.success()
                        ?.takeIf { it }
                        ?.let { Single.just(true) }
                    ?:Single.error(NullPointerException())
        }
    }

    /**
     * Succeeds only when the result status name maps to ErrorCode.OK; names ErrorCode lacks fall
     * back to UNKNOWN, and any other outcome becomes NullPointerException.
     */
    private object TemporaryBanMapper : (Response<SetTemporaryBanMutation.Data>) -> SingleSource<Boolean> {
        override fun invoke(response: Response<SetTemporaryBanMutation.Data>): SingleSource<Boolean> {
            return response.extractError("temporaryBan")?.let { Single.error(it) }
                    ?: response.data()
                        ?.ban()?.result()?.status()?.name?.let {
                        try {
                            ErrorCode.valueOf(it)
                        }catch (e: Throwable) {
                            ErrorCode.UNKNOWN
                        }
                    }
                    ?.takeIf{ it == ErrorCode.OK}
                    ?.let { Single.just(true) } ?: Single.error(NullPointerException())
        }
    }

    companion object {
        /** A moderator's temporary ban from a menu, in seconds (the unit of a ban's until, TimeSecond). */
        const val DAY = 24 * 60 * 60
    }
}
