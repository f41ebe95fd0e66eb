package graphql

import app.auth.facebook.NewsMutation
import app.auth.facebook.NewsVariables
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum

/** fragment ReactionFragment on Reaction: an object's reactions after a change. */
data class ReactionFragment(val __typename: String, val objectId: String, val likesCount: Int, val dislikesCount: Int) {
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], objectId); w.writeInt(FIELDS[2], likesCount); w.writeInt(FIELDS[3], dislikesCount)
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("objectId", "id", null, false, null),
            ResponseField.forInt("likesCount", "likesCount", null, false, null),
            ResponseField.forInt("dislikesCount", "dislikesCount", null, true, null))

        fun map(reader: ResponseReader) = ReactionFragment(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!,
            reader.readInt(FIELDS[2])!!, reader.readInt(FIELDS[3]) ?: 0)

        const val FRAGMENT_DEFINITION = "fragment ReactionFragment on News { __typename objectId: id likesCount dislikesCount }"
    }
}

/** The answer of a reaction mutation: reaction { the object's ReactionFragment }. */
data class ReactionResult(val __typename: String, val reaction: Reaction?) {
    data class ReactionModel(val reactionFragment: ReactionFragment)

    data class Reaction(val __typename: String, val reactionModel: ReactionModel) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeFragment(reactionModel.reactionFragment.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null))
            fun map(reader: ResponseReader) = Reaction(reader.readString(FIELDS[0])!!, ReactionModel(reader.readFragment(FIELDS[1]) { ReactionFragment.map(it) }!!))
        }
    }

    fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeObject(FIELDS[1], reaction?.marshaller()) }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("reaction", "reaction", null, true, null))

        fun map(reader: ResponseReader) = ReactionResult(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { Reaction.map(it) })

        fun document(name: String, field: String) = """mutation $name(${'$'}objectType: ObjectType!, ${'$'}objectId: ID!, ${'$'}reactionType: ReactionType!, ${'$'}value: Int) {
  $field(objectType: ${'$'}objectType, id: ${'$'}objectId, reactionType: ${'$'}reactionType, value: ${'$'}value) {
    __typename
    reaction { __typename ...ReactionFragment }
  }
}
${ReactionFragment.FRAGMENT_DEFINITION}"""
    }
}

/** Gives a reaction to an object (a like or a dislike, counted [value] times). */
class AddReactionMutation(val objectType: ObjectTypeEnum, val objectId: String, val reactionType: ReactionTypeEnum, val value: Input<Int>) :
    NewsMutation<AddReactionMutation.Data>("AddReaction", ReactionResult.document("AddReaction", "addReaction"), Data::map) {
    override fun variables() = NewsVariables("objectType" to objectType, "objectId" to objectId, "reactionType" to reactionType, "value" to value)

    data class Data(val addReaction: ReactionResult?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], addReaction?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("addReaction", "addReaction", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { ReactionResult.map(it) })
        }
    }
}

/** Takes a reaction back. */
class RemoveReactionMutation(val objectType: ObjectTypeEnum, val objectId: String, val reactionType: ReactionTypeEnum, val value: Input<Int>) :
    NewsMutation<RemoveReactionMutation.Data>("RemoveReaction", ReactionResult.document("RemoveReaction", "removeReaction"), Data::map) {
    override fun variables() = NewsVariables("objectType" to objectType, "objectId" to objectId, "reactionType" to reactionType, "value" to value)

    data class Data(val removeReaction: ReactionResult?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], removeReaction?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("removeReaction", "removeReaction", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { ReactionResult.map(it) })
        }
    }
}
