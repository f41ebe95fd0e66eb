/*
 * Backs complaints with an Apollo GraphQL client and stored preferences. Complaint calls become
 * mutations that share one execution helper. Blocking a user and the login check touch only
 * preferences. Both are read when the Completable or Single is subscribed, not when it is created.
 */
package complaint

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.rx2.Rx2Apollo
import etalon.sports.ru.extension.checkResponseErrors
import io.reactivex.Completable
import io.reactivex.Single
import mutations.ComplainAboutCommentMutation
import mutations.SendChatComplaintMutation
import mutations.SendComplaintMutation
import storage.MainPreferences
import types.GqlComplaintType

class ComplaintRepositoryImpl(private val apollo: ApolloClient,
                              private val mainPreferences: MainPreferences
) : ComplaintRepository {
    /**
     * The token is read through the delegate on each access and defaults to empty when nothing is
     * stored.
     */
    private var sessionToken: String by mainPreferences.stringProperty("session_token", "")

    /**
     * Blocking works on a copy of the stored set and writes the whole set back. Blocking an ID
     * that is already present leaves the set unchanged.
     */
    private fun addBlockedUser(userId: String) {
        val blockedUsers = mainPreferences.getStringSet("blocked_users", emptySet()).toMutableSet()
        blockedUsers.add(userId)
        mainPreferences.putStringSet("blocked_users", blockedUsers)
    }

    /**
     * The response is passed through checkResponseErrors before the value is dropped, so callers
     * see only completion or an error.
     */
    private fun executeMutation(mutation: Mutation<*, *, *>): Completable {
        val call = apollo.mutate(mutation)
        // singleOrError fails the call unless exactly one response is emitted.
        return Rx2Apollo.from(call)
                .singleOrError()
                .doOnSuccess { it.checkResponseErrors() }
                .ignoreElement()
    }

    private fun isLoggedIn(): Boolean {
        return sessionToken.isNotEmpty()
    }

    override fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String): Completable {
        // The GraphQL type is looked up by the constant name of ComplaintType, so both enums must
        // share names.
        val mutation = SendComplaintMutation(GqlComplaintType.safeValueOf(type.name), objectId, complaintId, Input.optional(reason))
        return executeMutation(mutation)
    }

    override fun sendChatComplaint(objectId: String, complaintId: String, reason: String): Completable {
        val mutation = SendChatComplaintMutation(objectId, complaintId, Input.optional(reason))
        return executeMutation(mutation)
    }

    override fun complainAboutComment(complaintId: String, reason: String): Completable {
        // the mutation receives the pair in its string form "(complaintId, reason)"
        val mutation = ComplainAboutCommentMutation((complaintId to reason).toString())
        return executeMutation(mutation)
    }

    override fun blockUser(userId: String): Completable {
        // No network request is made; the ID is stored locally when the Completable is subscribed.
        return Completable.fromAction { addBlockedUser(userId) }
    }

    override fun isAuthorized(): Single<Boolean> {
        // Login state is read again on every subscription and counts as logged in whenever a
        // non-empty session token is stored.
        return Single.fromCallable { isLoggedIn() }
    }

}
