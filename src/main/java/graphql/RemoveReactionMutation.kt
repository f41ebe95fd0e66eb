/*
 * Builds the RemoveReaction mutation, the counterpart of AddReactionMutation with the root field
 * removeReaction. It reuses that file's reactionVariables for the variables and reactionDocument
 * for the text. It also reuses RESULT for the result fields and Reaction for the object carrying
 * the spread ReactionFragment. Only Data, Result and the operation names are its own, so changes
 * to the shared pieces affect both mutations.
 */
package graphql

import com.apollographql.apollo.api.ResponseField
import schema.ObjectTypeEnum
import schema.ReactionTypeEnum
import type.CustomType
import app.apollo.Mutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** Takes the user's reaction off an object; the answer carries the object's reactions after it. */
data class RemoveReactionMutation(
    val objectType: ObjectTypeEnum,
    val objectId: String,
    val type: ReactionTypeEnum,
    val value: Input<Int>
) : Mutation<RemoveReactionMutation.Data, RemoveReactionMutation.Data, Operation.Variables> {

    /**
     * Made once per instance from the constructor values; the value Input is left out of the
     * request when it is not defined.
     */
    @Transient
    private val variables = reactionVariables(objectType, objectId, type, value)

    override fun operationId() = "RemoveReaction"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * A null removeReaction gives Data with a null result.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader.readObject(FIELDS[0]) { Result.map(it) }) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val removeReaction: Result?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], removeReaction?.marshaller()) }
    }

    /** The mutation's answer: reaction.reactionModel is its fragments. */
    data class Result(val __typename: String, val reaction: AddReactionMutation.Reaction?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(AddReactionMutation.RESULT[0], __typename)
            writer.writeObject(AddReactionMutation.RESULT[1], reaction?.marshaller())
        }

        companion object {
            /**
             * Reads the required __typename, then the optional reaction through
             * AddReactionMutation.Reaction.map, whose fragment read throws if the fragment is
             * missing.
             */
            fun map(reader: ResponseReader) = Result(reader.readString(AddReactionMutation.RESULT[0])!!, reader.readObject(AddReactionMutation.RESULT[1]) { AddReactionMutation.Reaction.map(it) })
        }
    }

    companion object {
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "RemoveReaction"
        }
        private val FIELDS = arrayOf(ResponseField.forObject("removeReaction", "removeReaction", null, true, null))

        /**
         * This yields a document named RemoveReaction that calls removeReaction with the same four
         * variables and selection as AddReaction.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(reactionDocument("RemoveReaction", "removeReaction"))
    }
}

