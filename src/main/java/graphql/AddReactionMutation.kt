/*
 * Builds the AddReaction GraphQL mutation and parses its answer into Data, Result, Reaction and
 * the spread ReactionFragment. The variables are made once through reactionVariables, and the
 * document is reactionDocument minified. RemoveReactionMutation also uses both helpers, along with
 * RESULT and Reaction. responseFieldMapper reads addReaction down to the fragment, and the
 * marshallers walk the same path back out using the same ResponseField constants.
 */
package graphql

import fragment.ReactionFragment
import com.apollographql.apollo.api.ResponseField
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum
import type.CustomType
import app.apollo.Mutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** Puts the user's reaction on an object; the answer carries the object's reactions after it. */
data class AddReactionMutation(
    val objectType: ObjectTypeEnum,
    val objectId: String,
    val type: ReactionTypeEnum,
    val value: Input<Int>
) : Mutation<AddReactionMutation.Data, AddReactionMutation.Data, Operation.Variables> {

    @Transient
    private val variables = reactionVariables(objectType, objectId, type, value)

    override fun operationId() = "AddReaction"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * A null addReaction gives Data with a null result rather than failing.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader.readObject(FIELDS[0]) { Result.map(it) }) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val addReaction: Result?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], addReaction?.marshaller()) }
    }

    /** The mutation's answer: reaction.reactionModel is its fragments. */
    data class Result(val __typename: String, val reaction: Reaction?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESULT[0], __typename)
            writer.writeObject(RESULT[1], reaction?.marshaller())
        }

        companion object {
            /**
             * __typename is required, and a missing reaction object gives a null reaction.
             */
            fun map(reader: ResponseReader) = Result(reader.readString(RESULT[0])!!, reader.readObject(RESULT[1]) { Reaction.map(it) })
        }
    }

    data class Reaction(val __typename: String, val reactionModel: ReactionModel) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESULT[0], __typename)
            // The fragment's fields are written into the same object as __typename, not under a
            // nested field, matching the ...ReactionFragment spread.
            writer.writeFragment(reactionModel.reactionFragment.marshaller())
        }

        companion object {
            /**
             * The fragment is read from the same object as __typename; the !! throws if it comes
             * back null.
             */
            fun map(reader: ResponseReader) = Reaction(reader.readString(RESULT[0])!!,
                ReactionModel(reader.readFragment(FRAGMENT) { ReactionFragment.map(it) }!!))
        }
    }

    data class ReactionModel(val reactionFragment: ReactionFragment)

    companion object {
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "AddReaction"
        }
        private val FIELDS = arrayOf(ResponseField.forObject("addReaction", "addReaction", null, true, null))
        /**
         * Internal so RemoveReactionMutation can read and write its result with the same fields;
         * Reaction also uses RESULT[0] for its own __typename.
         */
        internal val RESULT = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("reaction", "reaction", null, true, null)
        )
        /**
         * Passed to readFragment when Reaction.map reads the spread ReactionFragment.
         */
        internal val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)

        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(reactionDocument("AddReaction", "addReaction"))
    }
}

/**
 * Builds the mutation text for either reaction operation, with name as the operation name and
 * field as the root field (for example AddReaction and addReaction). ReactionFragment's definition
 * is appended so the spread resolves.
 */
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

/**
 * Variables shared by both reaction mutations: marshaller sends the enums as their rawValue and
 * the id as the ID scalar, while valueMap keeps the enum objects themselves.
 */
internal fun reactionVariables(objectType: ObjectTypeEnum, objectId: String, type: ReactionTypeEnum, value: Input<Int>) =
    object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("objectType", objectType.rawValue)
            writer.writeCustom("objectId", CustomType.ID, objectId)
            writer.writeString("type", type.rawValue)
            // value is sent only when the Input is defined, so an absent Input leaves the variable
            // out while a defined null is written as null.
            if (value.defined) writer.writeInt("value", value.value)
        }

        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("objectType" to objectType, "objectId" to objectId,
            "type" to type).apply { if (value.defined) put("value", value.value) }
    }
