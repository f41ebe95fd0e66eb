/*
 * Fetches one page of a chat's messages as a GraphQL query: chatId is required, while the cursors
 * before and after and the counts first and last are optional. Only Inputs marked defined reach
 * the request, both in the marshaller and in valueMap, so an absent Input leaves its variable out
 * while a defined null sends an explicit null. The response is read through the nested
 * chatMessages.list path into a flat list of ChatMessageFragment. Data.marshaller writes that list
 * back through the same FIELDS and LIST definitions.
 */
package app.auth.facebook

import app.apollo.Query
import app.codec.ChatMessageFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import type.CustomType

/** A page of a chat's messages, before or after a message, or its newest. */
data class ChatMessageListQuery(
    val chatId: String,
    val before: Input<String>,
    val after: Input<String>,
    val first: Input<Int>,
    val last: Input<Int>
) : Query<ChatMessageListQuery.Data, ChatMessageListQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("chatId", CustomType.ID, chatId)
            // An Input built as absent has defined false and is skipped, while one defined with a
            // null value is written as null; the four optional checks all follow this rule.
            if (before.defined) writer.writeString("before", before.value)
            if (after.defined) writer.writeString("after", after.value)
            if (first.defined) writer.writeInt("first", first.value)
            if (last.defined) writer.writeInt("last", last.value)
        }

        // Mirrors the marshaller key for key, so both views of the variables agree on which
        // optional variables exist.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("chatId", chatId)
            if (before.defined) put("before", before.value)
            if (after.defined) put("after", after.value)
            if (first.defined) put("first", first.value)
            if (last.defined) put("last", last.value)
        }
    }

    override fun operationId() = "ChatMessageList"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * Reads chatMessages, then its list, and maps each item through ChatMessageFragment. Both
     * levels are forced non-null, so a missing object or list throws. Null items are dropped: a
     * list of [m1, null, m2] gives Data with [m1, m2].
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject(FIELDS[0]) { page -> page.readList(LIST) { item -> item.readObject { ChatMessageFragment(it) } }!! }!!.filterNotNull())
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    data class Data(val chatMessages: List<ChatMessageFragment>) : Operation.Data {
        /**
         * Writes chatMessages as an object whose only field is list; null items dropped on read
         * are not restored, so a round trip yields only the non-null messages.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], ResponseFieldMarshaller { page -> page.writeList(LIST, chatMessages) { items, listWriter -> items?.forEach { listWriter.writeObject(it.marshaller()) } } })
        }
    }

    companion object {
        /**
         * Both definitions are non-optional (false), matching the !! applied when reading.
         */
        private val FIELDS = arrayOf(ResponseField.forObject("chatMessages", "chatMessages", null, false, null))
        private val LIST = ResponseField.forList("list", "list", null, false, null)

        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ChatMessageList(\$chatId: ID!, \$before: String, \$after: String, \$first: Int, \$last: Int) {\n" +
                "  chatMessages(chatId: \$chatId, before: \$before, after: \$after, first: \$first, last: \$last) {\n" +
                "    __typename\n" +
                "    list {\n" +
                "      __typename\n" +
                "      ...ChatMessageFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                ChatMessageFragment.DEFINITION
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name() = "ChatMessageList"
        }
    }
}
