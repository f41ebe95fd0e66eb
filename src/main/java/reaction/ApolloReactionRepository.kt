/*
 * Sends add-reaction and remove-reaction mutations through an Apollo client and turns each reply
 * into a ReactionData. Both methods map the app's ObjectType and ReactionType to the schema enums
 * by constant name. They wrap the mutation as a one-shot Single and call checkResponse on the
 * reply. They then walk the nullable payload down to the reaction fragment and hand it to the
 * mapper.
 */
package reaction

import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import entity.ReactionData
import enums.ReactionType
import etalon.sports.ru.extension.checkResponse
import etalon.tribuna.com.enums.ObjectType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import graphql.AddReactionMutation
import graphql.RemoveReactionMutation
import mapper.ApolloReactionMapper
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum

class ApolloReactionRepository(
    private val apollo: ApolloClient,
    private val mapper: ApolloReactionMapper
) : ReactionRepository {

    override fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactionData> {
        // valueOf matches by name, so a constant with no schema counterpart throws
        // IllegalArgumentException from react itself, before the request is built, rather than as
        // a Single error; singleOrError fails if the call emits no reply or more than one.
        return Rx2Apollo.from(apollo.mutate(AddReactionMutation(
            ObjectTypeEnum.valueOf(objectType.name),
            objectId,
            ReactionTypeEnum.valueOf(reactionType.name),
            Input.optional(value)
        ))).singleOrError()
            .flatMap {
                it.checkResponse()
                // A null at any link in this chain becomes a NullPointerException error tagged
                // with the operation name.
                it.data?.addReaction?.reaction?.reactionModel?.reactionFragment?.let { react ->
                    Single.just(mapper.map(react))
                } ?: Single.error(NullPointerException("react"))
            }
    }

    override fun remove(
            objectType: ObjectType,
            objectId: String,
            reactionType: ReactionType,
            value: Int
    ): Single<ReactionData> {
        return Rx2Apollo.from(apollo.mutate(RemoveReactionMutation(
                ObjectTypeEnum.valueOf(objectType.name),
                objectId,
                ReactionTypeEnum.valueOf(reactionType.name),
                Input.optional(value)
        ))).singleOrError()
            .flatMap {
                it.checkResponse()
                it.data?.removeReaction?.reaction?.reactionModel?.reactionFragment?.let { react ->
                    Single.just(mapper.map(react))
                } ?: Single.error(NullPointerException("remove"))
            }
    }
}
