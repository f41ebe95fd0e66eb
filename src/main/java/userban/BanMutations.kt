package userban

import app.api.errors.ErrorCode
import app.auth.facebook.SetShadowBanMutation
import app.auth.facebook.SetTemporaryBanMutation
import cq.b_2
import cq.v_2
import cq.z_2
import etalon.sports.ru.extension.extractError
import g2.r_2

class BanMutations(private val apolloClient: f2.b_2) {

    fun shadowBan(userId: String): b_2 {
        return b3.c_2.g(apolloClient
            .mutate(SetShadowBanMutation(userId)))
            .singleOrError()
            .flatMap { ShadowBanMapper(it) }
            .ignoreElement()
    }

    fun temporaryBan(userId: String, duration: Int): b_2 {
        return b3.c_2.g(apolloClient
            .mutate(SetTemporaryBanMutation(userId, "Android with love", duration)))
            .singleOrError()
            .flatMap { TemporaryBanMapper(it) }
            .ignoreElement()
    }

    private object ShadowBanMapper : (r_2<SetShadowBanMutation.Data>) -> z_2<Boolean> {
        override fun invoke(response: r_2<SetShadowBanMutation.Data>): z_2<Boolean> {
            return response.extractError("shadowBan")?.let { v_2.error(it) }
                    ?: response.data()
                        ?.ban()
                        ?.result()
                        ?.success()
                        ?.takeIf { it }
                        ?.let { v_2.just(true) }
                    ?:v_2.error(NullPointerException())
        }
    }

    private object TemporaryBanMapper : (r_2<SetTemporaryBanMutation.Data>) -> z_2<Boolean> {
        override fun invoke(response: r_2<SetTemporaryBanMutation.Data>): z_2<Boolean> {
            return response.extractError("temporaryBan")?.let { v_2.error(it) }
                    ?: response.data()
                        ?.ban()?.result()?.status()?.name?.let {
                        try {
                            ErrorCode.valueOf(it)
                        }catch (e: Throwable) {
                            ErrorCode.UNKNOWN
                        }
                    }
                    ?.takeIf{ it == ErrorCode.OK}
                    ?.let { v_2.just(true) } ?: v_2.error(NullPointerException())
        }
    }

    companion object {
        /** A moderator's temporary ban from a menu, in seconds (the unit of a ban's until, TimeSecond). */
        const val DAY = 24 * 60 * 60
    }
}
