/*
 * Connects the GraphQL client, a REST upload service and preference-backed storage for the
 * signed-in user. Fetching or updating the user maps the GraphQL user fragment to a UserEntity,
 * and saveUser then stores it as JSON and records its id, which the notifications query reads
 * later. getCachedUser only parses whatever an earlier save left behind. Avatar upload takes two
 * steps: getAvatarUrl obtains an upload URL, then loadAvatar posts the file there and parses the
 * JSON reply.
 */
package repository

import push.Analytics
import auth.AuthPreferences
import avatar.AvatarResponse
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.google.gson.Gson
import entity.UserEntity
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.extension.getErrorOrNull
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import notification2.FeedEntryMapper
import graphql.ClearEventMutation
import app.auth.facebook.CurrentUserAuthorizedQuery
import graphql.NotificationsQuery
import app.auth.facebook.UpdateUserMutation
import app.auth.facebook.UploadImageMutation
import app.codec.UserProfileInput
import io.reactivex.Completable
import io.reactivex.Single
import app.mapping.UserAuthorizedMapper
import app.mapping.UserEntityMapper
import network.ApiService
import notification.Notification2
import okhttp3.MultipartBody
import storage.MainPreferences
import type.CountryInput
import type.ImageType
import type.UploadImageInput

class UserRepository(
        private val api: ApiService,
        private val apolloClient: ApolloClient,
        private val gson: Gson,
        private val mapper: FeedEntryMapper,
        private val userAuthorizedModelMapper: UserAuthorizedMapper,
        private val userAuthorizedEntityMapper: UserEntityMapper,
        private val analytics: Analytics,
        authPreferences: AuthPreferences,
    mainPreferences: MainPreferences,
    ) {

    // Cached user, stored as JSON
    private var user by authPreferences.stringPreference("user")

    /**
     * Persisted separately in main preferences so that getUserNotificationList can build its query
     * without parsing the cached JSON.
     */
    private var userId by mainPreferences.preferenceProperty("user_id", "")

    /**
     * A null user is ignored, so the previous cache, id and analytics event stay untouched.
     */
    private fun saveUser(user: UserEntity?) {
        user?.let {
            this.user = gson.toJson(it)
            userId = it.id
            analytics.logUserSaved()
        }
    }

    /**
     * checkErrors runs inside doOnSuccess, so if it throws, the Completable fails; otherwise the
     * response body is discarded.
     */
    fun clearEvent(eventId: String): Completable {
        return apolloClient.rxMutate(ClearEventMutation(eventId))
                .doOnSuccess { it.checkErrors() }
                .ignoreElement()
    }

    /**
     * Parsing is deferred until subscription, so each subscriber reads the preference value
     * current at that moment.
     */
    fun getCachedUser(): Single<UserEntity> {
        return Single.fromCallable { gson.fromJson(user, UserEntity::class.java) }
    }

    fun getAuthorizedUserFromNetwork(): Single<UserEntity> {
        return apolloClient.rxQuery(CurrentUserAuthorizedQuery())
                .singleOrError()
                .flatMap { response ->
                    response.checkErrors()
                    // If any link of this chain is null, the Single fails with
                    // NullPointerException and nothing is saved.
                    response.data?.currentUser?.fragments?.userAuthFragment?.let {
                        val user = userAuthorizedEntityMapper.map(it)
                        saveUser(user)
                        Single.just(user)
                    } ?: Single.error(NullPointerException("getAuthorizedUserFromNetwork"))
                }
    }

    fun getUserNotificationList(): Single<List<Notification2>> {
        // userId is read when this method is called, not when the Single is subscribed, and a
        // missing notifications list maps to an empty list.
        return apolloClient.rxQuery(NotificationsQuery(userId))
                .singleOrError()
                .doOnSuccess { it.checkErrors() }
                .map { mapper.mapList(it.data?.notifications()?.fields() ?: emptyList()) }

    }

    fun loadAvatar(body: MultipartBody.Part, url: String): Single<AvatarResponse> {
        return api.uploadAvatar(body, url)
                .map { gson.fromJson(it, AvatarResponse::class.java) }
    }

    fun getAvatarUrl(): Single<String> {
        return apolloClient.rxMutate(UploadImageMutation(UploadImageInput(ImageType.AVATAR)))
            .flatMap { response ->
                val error = response.getErrorOrNull("loadUserQuery")
                if (error != null) {
                    Single.error<String>(error)
                } else {
                    // On success the emitted URL is what a caller passes to loadAvatar as its
                    // target.
                    Single.just(response.data?.imageMutations?.upload?.uploadURL as String)
                }
            }
    }

    /**
     * Each nullable field is wrapped with Input.optional, and a CountryInput is built only when
     * model and its id are present. The entity is saved before being mapped to the domain model,
     * so the cache keeps the entity form.
     */
    fun updateUser(userId: String, country: String?, model: CountryModel?, firstName: String?, lastName: String?): Single<UserAuthorizedModel> = apolloClient
        .rxMutate(UpdateUserMutation(UserProfileInput(Input.optional(country), Input.optional(lastName), Input.optional(firstName), Input.optional(model?.id?.let { CountryInput(Input.optional(it)) })), userId))
        .flatMap { it.checkErrors(); it.data?.updateUserProfile?.fragments?.userAuthFragment?.let { userAuth -> Single.just(userAuthorizedEntityMapper.map(userAuth)) } ?: run { Single.error(NullPointerException("updateUser")) } }
        .doOnSuccess { saveUser(it) }
        .map { userAuthorizedModelMapper.map(it) }

}
