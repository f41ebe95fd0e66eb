package reaction

import b3.c_2
import cq.v_2
import entity.ReactionData
import enums.ReactionType
import etalon.sports.ru.extension.checkResponse
import etalon.tribuna.com.enums.ObjectType
import f2.b_2
import g2.l_2
import graphql.AddReactionMutation
import graphql.RemoveReactionMutation
import mapper.ApolloReactionMapper
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum

class ApolloReactionRepository(
    private val apollo: b_2,
    private val mapper: ApolloReactionMapper
) : ReactionRepository {

    override fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): v_2<ReactionData> {
        // Enums are matched by name. valueOf throws IllegalArgumentException if ObjectType or
        // ReactionType has a constant the schema enum lacks.
        return c_2.g(apollo.mutate(AddReactionMutation(
            ObjectTypeEnum.valueOf(objectType.name),
            objectId,
            ReactionTypeEnum.valueOf(reactionType.name),
            l_2.optional(value)
        ))).singleOrError()
            .flatMap {
                it.checkResponse()
                // Any missing level on this response path becomes an error holding
                // NullPointerException("react") instead of a null result.
                it.data?.addReaction?.reaction?.reactionModel?.reactionFragment?.let { react ->
                    v_2.just(mapper.map(react))
                } ?: v_2.error(NullPointerException("react"))
            }
    }

    override fun remove(
            objectType: ObjectType,
            objectId: String,
            reactionType: ReactionType,
            value: Int
    ): v_2<ReactionData> {
        return c_2.g(apollo.mutate(RemoveReactionMutation(
                ObjectTypeEnum.valueOf(objectType.name),
                objectId,
                ReactionTypeEnum.valueOf(reactionType.name),
                l_2.optional(value)
        ))).singleOrError()
            .flatMap {
                it.checkResponse()
                // Same path as react but under removeReaction. A missing level fails with
                // "remove".
                it.data?.removeReaction?.reaction?.reactionModel?.reactionFragment?.let { react ->
                    v_2.just(mapper.map(react))
                } ?: v_2.error(NullPointerException("remove"))
            }
    }
}
