package graphql

import fragment.ReactionFragment
import g2.s_2
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum
import type.CustomType

/** Puts the user's reaction on an object; the answer carries the object's reactions after it. */
data class AddReactionMutation(
    val objectType: ObjectTypeEnum,
    val objectId: String,
    val type: ReactionTypeEnum,
    val value: g2.l_2<Int>
) : g2.n_2<AddReactionMutation.Data, AddReactionMutation.Data, g2.o_2.c_2> {

    @Transient
    private val variables = reactionVariables(objectType, objectId, type, value)

    override fun e() = "AddReaction"

    override fun b() = QUERY_DOCUMENT

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader -> Data(reader.f(FIELDS[0]) { Result.map(it) }) }

    override fun name(): g2.p_2 = OPERATION_NAME

    override fun c(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: g2.u_2) =
        i2.h_2.a(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun f(): g2.o_2.c_2 = variables

    data class Data(val addReaction: Result?) : g2.o_2.b_2 {
        override fun a() = i2.n_2 { writer -> writer.i(FIELDS[0], addReaction?.marshaller()) }
    }

    /** The mutation's answer: reaction.reactionModel is its fragments. */
    data class Result(val __typename: String, val reaction: Reaction?) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(RESULT[0], __typename)
            writer.i(RESULT[1], reaction?.marshaller())
        }

        companion object {
            fun map(reader: i2.o_2) = Result(reader.j(RESULT[0])!!, reader.f(RESULT[1]) { Reaction.map(it) })
        }
    }

    data class Reaction(val __typename: String, val reactionModel: ReactionModel) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(RESULT[0], __typename)
            writer.d(reactionModel.reactionFragment.marshaller())
        }

        companion object {
            fun map(reader: i2.o_2) = Reaction(reader.j(RESULT[0])!!,
                ReactionModel(reader.e(FRAGMENT) { ReactionFragment.map(it) }!!))
        }
    }

    data class ReactionModel(val reactionFragment: ReactionFragment)

    companion object {
        private val OPERATION_NAME = object : g2.p_2 {
            override fun name() = "AddReaction"
        }
        private val FIELDS = arrayOf(s_2.g.h("addReaction", "addReaction", null, true, null))
        internal val RESULT = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.h("reaction", "reaction", null, true, null)
        )
        internal val FRAGMENT = s_2.g.e("__typename", "__typename", null)

        private val QUERY_DOCUMENT = i2.k_2.a(reactionDocument("AddReaction", "addReaction"))
    }
}

internal fun reactionDocument(name: String, field: String) =
    "mutation $name(\$objectType: ObjectTypeEnum!, \$objectId: ID!, \$type: ReactionTypeEnum!, \$value: Int) {\n" +
        "  $field(objectType: \$objectType, objectId: \$objectId, type: \$type, value: \$value) {\n" +
        "    __typename\n" +
        "    reaction {\n" +
        "      __typename\n" +
        "      ...ReactionFragment\n" +
        "    }\n" +
        "  }\n" +
        "}\n" + ReactionFragment.FRAGMENT_DEFINITION

internal fun reactionVariables(objectType: ObjectTypeEnum, objectId: String, type: ReactionTypeEnum, value: g2.l_2<Int>) =
    object : g2.o_2.c_2() {
        override fun b() = i2.f_2 { writer ->
            writer.a("objectType", objectType.rawValue)
            writer.f("objectId", CustomType.ID, objectId)
            writer.a("type", type.rawValue)
            if (value.defined) writer.d("value", value.value)
        }

        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>("objectType" to objectType, "objectId" to objectId,
            "type" to type).apply { if (value.defined) put("value", value.value) }
    }
