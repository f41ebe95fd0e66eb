package graphql

import g2.s_2
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum
import type.CustomType

/** Takes the user's reaction off an object; the answer carries the object's reactions after it. */
data class RemoveReactionMutation(
    val objectType: ObjectTypeEnum,
    val objectId: String,
    val type: ReactionTypeEnum,
    val value: g2.l_2<Int>
) : g2.n_2<RemoveReactionMutation.Data, RemoveReactionMutation.Data, g2.o_2.c_2> {

    @Transient
    private val variables = reactionVariables(objectType, objectId, type, value)

    override fun e() = "RemoveReaction"

    override fun b() = QUERY_DOCUMENT

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader -> Data(reader.f(FIELDS[0]) { Result.map(it) }) }

    override fun name(): g2.p_2 = OPERATION_NAME

    override fun c(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: g2.u_2) =
        i2.h_2.a(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun f(): g2.o_2.c_2 = variables

    data class Data(val removeReaction: Result?) : g2.o_2.b_2 {
        override fun a() = i2.n_2 { writer -> writer.i(FIELDS[0], removeReaction?.marshaller()) }
    }

    /** The mutation's answer: reaction.reactionModel is its fragments. */
    data class Result(val __typename: String, val reaction: AddReactionMutation.Reaction?) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(AddReactionMutation.RESULT[0], __typename)
            writer.i(AddReactionMutation.RESULT[1], reaction?.marshaller())
        }

        companion object {
            fun map(reader: i2.o_2) = Result(reader.j(AddReactionMutation.RESULT[0])!!, reader.f(AddReactionMutation.RESULT[1]) { AddReactionMutation.Reaction.map(it) })
        }
    }

    companion object {
        private val OPERATION_NAME = object : g2.p_2 {
            override fun name() = "RemoveReaction"
        }
        private val FIELDS = arrayOf(s_2.g.h("removeReaction", "removeReaction", null, true, null))

        private val QUERY_DOCUMENT = i2.k_2.a(reactionDocument("RemoveReaction", "removeReaction"))
    }
}

