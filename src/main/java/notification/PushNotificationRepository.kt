/*
 * Stores notification settings in preference-delegated properties and deletes the Firebase
 * Messaging token. It registers the device through an Apollo GraphQL mutation built from those
 * settings and DeviceInfo. showSystemNotification decides whether to prompt about disabled system
 * notifications. It keeps its state as a JSON SystemNotificationModel in preferences, which
 * records the types already shown and the session count and time of the last prompt.
 */
package notification

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.utcOffset
import etalon.sports.ru.more.notification.dialog.SystemNotificationModel
import graphql.RegisterDeviceMutation
import inputs.DeviceInput
import io.reactivex.Completable
import io.reactivex.Single
import inputs.NotificationSettingsInput
import inputs.UserGroup
import mappers.NotificationEntityMapper
import mappers.NotificationModelMapper
import storage.MainPreferences
import registration.RegistrationResult
import settings.NotificationPreferences
import types.NotificationType
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class PushNotificationRepository(
    private val applicationContext: Context,
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val notificationEntityMapper: NotificationEntityMapper,
    private val notificationModelMapper: NotificationModelMapper,
    private val notification: DeviceInfo,
    notificationPreferences: NotificationPreferences,
    mainPreferences: MainPreferences
) : NotificationRepository {

    /**
     * Each property is delegated to the named preference key, with the value shown as its default.
     */
    override var token by mainPreferences.string("push_token", "")
    override var isBreakingNews by mainPreferences.boolean("breaking_news", true)
    override var isChatNotification by mainPreferences.boolean("chat_notification", true)
    override var isKickoff by mainPreferences.boolean("kickoff", true)
    override var isGoals by mainPreferences.boolean("goals", true)
    override var isCards by mainPreferences.boolean("cards", false)
    override var isResults by mainPreferences.boolean("results", true)
    override var isNightMode by mainPreferences.boolean("night_mode", false)
    override var announcement by notificationPreferences.int("match_announcement", 1)

    private var countSessions: Int by mainPreferences.int("count_sessions", 0)
    /**
     * The default is computed from countSessions when the object is built: true when at most one
     * session has been counted.
     */
    private var localPushNewUser by mainPreferences.boolean("local_notification", countSessions <= 1)
    /**
     * The default is the JSON of a fresh SystemNotificationModel, so the first parse yields a
     * default model.
     */
    private var systemNotification by mainPreferences.string(
        "system_notification",
        gson.toJson(SystemNotificationModel())
    )
    private val deviceId by mainPreferences.string("device_id", "")

    /**
     * Defaults to true; deleteFcmToken sets it false once deletion completes without error.
     */
    override var isTokenRefreshed by mainPreferences.boolean("is_refreshed_token", true)

    private fun checkNotificationBySession(model: SystemNotificationModel): Boolean {
        // True when more than five sessions have passed since the last prompt, e.g. countSessions
        // 12 and sessionCount 6 gives 6 > 5.
        return countSessions - model.sessionCount > 5
    }

    private fun checkViewed(model: SystemNotificationModel): Boolean {
        // True when more than five days, counted in milliseconds, have passed since the last
        // prompt's timestamp.
        return Date().time - model.timestamp > TimeUnit.DAYS.toMillis(5)
    }

    /**
     * Returns true only if this type had not been shown before; any type other than the four
     * listed also returns true. It always marks the model viewed and saves it.
     */
    private fun checkViewedType(model: SystemNotificationModel, type: NotificationType): Boolean {
        var isViewed = true

        model.viewed = true

        when (type) {
            NotificationType.NEWS -> {
                if (!model.newsShown) {
                    model.newsShown = true
                } else {
                    isViewed = false
                }
            }
            NotificationType.MATCH -> {
                if (!model.matchShown) {
                    model.matchShown = true
                } else {
                    isViewed = false
                }
            }
            NotificationType.COMMENT -> {
                if (!model.commentShown) {
                    model.commentShown = true
                } else {
                    isViewed = false
                }
            }
            NotificationType.CHAT -> {
                if (!model.chatShown) {
                    model.chatShown = true
                } else {
                    isViewed = false
                }
            }
            else -> {}
        }

        // Only a first showing resets the session and time baselines that the two checks above
        // compare against.
        if (isViewed) {
            model.sessionCount = countSessions
            model.timestamp = Date().time
        }

        // Saved even when isViewed is false, because viewed was set to true above.
        systemNotification = gson.toJson(model)

        return isViewed
    }

    override fun deleteFcmToken(): Completable {
        // Bridges Firebase task callbacks to a Completable; the isDisposed checks skip signalling
        // a subscriber that has gone.
        return Completable.create { emitter ->
            FirebaseMessaging.getInstance()
                .deleteToken()
                .addOnFailureListener {
                    Log.e("deleteFcmToken", Log.getStackTraceString(it))
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                }
                .addOnCompleteListener {
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                }
        }.doOnComplete { isTokenRefreshed = false }
    }

    /**
     * Emits true only when system notifications are off and the stored model allows a prompt:
     * either nothing was viewed yet, or both limits have passed. In either case checkViewedType
     * must also find the type unseen; otherwise it emits false.
     */
    override fun showSystemNotification(type: NotificationType): Single<Pair<Boolean, NotificationType>> {
        return Single.fromCallable {
            // Checked at subscription time rather than when the Single is built.
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        }
            .map { isSystemNotificationEnabled ->
                isSystemNotificationEnabled.let { isEnabled ->
                    if (!isEnabled) {
                        (gson.fromJson(systemNotification, SystemNotificationModel::class.java)).let { model ->
                            if (!model.viewed) {
                                checkViewedType(model, type)
                            } else if (checkNotificationBySession(model) && checkViewed(model)) {
                                checkViewedType(model, type)
                            } else {
                                false
                            }
                        }
                    } else {
                        false
                    }
                } to type
            }
    }

    override fun registerDevice(): Single<RegistrationResult> {
        // Sends the current toggle values, the default time zone offset, the DeviceInfo values,
        // the stored token and the device ids.
        val mutation = RegisterDeviceMutation(
            NotificationSettingsInput(
                offset = TimeZone.getDefault().utcOffset(),
                breakingNews = isBreakingNews,
                announcement = announcement,
                chatNotification = isChatNotification,
                nightMode = isNightMode,
                goals = isGoals,
                skipConfirmation = false,
                card = isCards,
                kickoff = isKickoff,
                result = isResults
            ),
            DeviceInput(
                Input.optional(559),
                2,
                notification.osVersion,
                notification.screenSize,
                token,
                "",
                notification.appId,
                Settings.Secure.getString(applicationContext.contentResolver, "android_id"),
                TimeZone.getDefault().utcOffset().toString(),
                deviceId,
                true,
                true,
                1,
                Input.optional(UserGroup.GROUP_A),
                Input.optional(true)
            )
        )
        // singleOrError fails unless exactly one response is emitted; a missing token in the data
        // maps to an empty string.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .singleOrError()
            .doOnSuccess { it.checkResponse() }
            .map { RegistrationResult(it.data()?.registerDevice?.token ?: "") }
    }
}
