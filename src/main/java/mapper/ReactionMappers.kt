package mapper

import base.BaseMapper
import entity.ReactionData
import graphql.ReactionFragment
import model.ReactModel

class ApolloReactionMapper {
    fun map(fragment: ReactionFragment) = ReactionData(fragment.objectId, fragment.likesCount, fragment.dislikesCount)
}

class ReactionMapper : BaseMapper<ReactionData, ReactModel>() {
    override fun map(input: ReactionData?): ReactModel? = input?.let { ReactModel(it.objectId, it.likesCount) }
}
