/*
 * Builds the GraphQL mutation that posts a chat message and maps the server's reply into typed
 * objects. The outer class holds the three inputs and exposes them to the Apollo runtime both as a
 * variable map and as a marshaller. It also supplies the minified query text and the operation
 * name, and leaves assembling the request body to OperationRequestBodyComposer. On the way back,
 * responseFieldMapper calls Data, which reads createChatMessage, which reads its __typename and
 * then ChatMessageFragment through Fragments. Each of these types also has a marshaller that
 * writes the same fields back out in the order they were read.
 */
package app.auth.facebook

import app.apollo.Mutation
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import type.CustomType

/**
 * parentId is an Input so that leaving the parent out can be told apart from setting it, while
 * chatId and text are always sent. As a data class, instances with equal inputs are equal;
 * variables is a body property and takes no part in equals or hashCode.
 */
data class CreateChatMessageMutation(
    val chatId: String,
    val text: String,
    val parentId: Input<String>
) : Mutation<CreateChatMessageMutation.Data, CreateChatMessageMutation.Data, Operation.Variables> {

    /**
     * Fixed identifier that stands for the query document and can be sent in place of its text
     * when persistQuery is set.
     */
    override fun operationId() =
        "0e8a8a8b6eafdb00b5577a179010085d5d0509d45a30769040a2117103439fb6"

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * persistQuery and includeDocument decide whether the identifier, the document text or both go
     * into the body. Custom scalars such as ID are encoded through scalarTypeAdapters.
     */
    override fun composeRequestBody(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, persistQuery, includeDocument, scalarTypeAdapters)

    /**
     * Data is itself the result type, so it is passed through with no unwrapping step.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables = variables

    /**
     * Each response is parsed by handing the reader straight to the invoke operator on Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    /**
     * Marks the backing field transient so Java serialization skips this anonymous object. The
     * object reads chatId, text and parentId from the outer instance each time it is called.
     */
    @Transient
    private val variables =
        object : Operation.Variables() {
            // For chatId "c1", text "hi" and an undefined parentId, this returns a map with
            // exactly two keys: chatId=c1 and text=hi.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["chatId"] = chatId
                result["text"] = text
                // Without parentId.defined the key is left out entirely rather than sent as null. The
                // writer below must keep the same condition, or the map and the written variables
                // disagree.
                if (parentId.defined) {
                    result["parentId"] = parentId.value
                }
                return result
            }

            // chatId and parentId are written through the ID custom type while text is a plain
            // string, matching the ID!, String! and ID declarations in the query.
            override fun marshaller() = InputFieldMarshaller { writer ->
                writer.writeCustom("chatId", CustomType.ID, chatId)
                writer.writeString("text", text)
                if (parentId.defined) {
                    // A defined Input can still hold null, in which case an explicit null is
                    // written for parentId.
                    writer.writeCustom("parentId", CustomType.ID, parentId.value)
                }
            }
        }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the response, holding the single non-null createChatMessage field.
     */
    data class Data(val createChatMessage: CreateChatMessage) : Operation.Data {
        companion object {
            /**
             * Describes createChatMessage as a non-optional object field whose message argument
             * refers to the three operation variables by name, mirroring the input object written
             * in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "createChatMessage", "createChatMessage",
                    mapOf(
                        "message" to mapOf(
                            "chatId" to mapOf("kind" to "Variable", "variableName" to "chatId"),
                            "text" to mapOf("kind" to "Variable", "variableName" to "text"),
                            "parentId" to mapOf("kind" to "Variable", "variableName" to "parentId")
                        )
                    ),
                    false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! turns a missing createChatMessage into a NullPointerException, consistent
                // with the field being non-null; nothing here catches it.
                val createChatMessage = reader.readObject<CreateChatMessage>(RESPONSE_FIELDS[0]) { reader ->
                    CreateChatMessage.invoke(reader)
                }!!
                return Data(createChatMessage)
            }
        }

        /**
         * Reverse of invoke: writes the same field using the child object's own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                createChatMessage.marshaller()
            )
        }
    }

    /**
     * Holds the response's type name together with the fragment data parsed from the same JSON
     * object.
     */
    data class CreateChatMessage(val __typename: String, val fragments: Fragments) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written into this same writer after __typename, so they land
            // flat on this object rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    )
                )

            /**
             * __typename is read first and must be non-null. Fragments then reads from the same
             * reader, because the fragment's fields sit on the same object.
             */
            operator fun invoke(reader: ResponseReader) = CreateChatMessage(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader)
            )
        }

        /**
         * Wraps the ChatMessageFragment spread, the only fragment the mutation applies directly to
         * createChatMessage.
         */
        data class Fragments(val chatMessageFragment: ChatMessageFragment) {
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(chatMessageFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                /**
                 * The !! means a null fragment result fails with a NullPointerException instead of
                 * producing a Fragments without data.
                 */
                operator fun invoke(reader: ResponseReader) =
                    Fragments(
                        chatMessageFragment = reader.readFragment<ChatMessageFragment>(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            ChatMessageFragment.invoke(reader)
                        }!!
                    )
            }
        }
    }


    companion object {
        /**
         * The text is minified once, when the companion object is initialised. Every fragment that
         * the mutation spreads, directly or nested, is defined in this one string. The dollar
         * signs are escaped so Kotlin does not treat them as string templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreateChatMessage(\$chatId: ID!, \$text: String!, \$parentId: ID) {\n" +
                "  createChatMessage(message: {chatId: \$chatId, text: \$text, parentId: \$parentId}) {\n" +
                "    __typename\n" +
                "    ...ChatMessageFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment ChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  likesCount\n" +
                "  userReaction\n" +
                "  room {\n" +
                "    __typename\n" +
                "    title\n" +
                "  }\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  parentMessage {\n" +
                "    __typename\n" +
                "    ...ParentChatMessageFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}\n" +
                "fragment UserFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
                "  daysRegistered\n" +
                "  banned {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ... on TemporaryUserBan {\n" +
                "        until\n" +
                "      }\n" +
                "      ... on PermanentUserBan {\n" +
                "        type\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  bio\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    rating\n" +
                "    position\n" +
                "  }\n" +
                "  location {\n" +
                "    __typename\n" +
                "    ... UserLocationFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment UserLocationFragment on UserLocation {\n" +
                "  __typename\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ... CountryFragment\n" +
                "  }\n" +
                "  city\n" +
                "}\n" +
                "fragment CountryFragment on statCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "  iso2\n" +
                "  actual\n" +
                "  picture(productType: TRIBUNA, format: PNG) {\n" +
                "    __typename\n" +
                "    main\n" +
                "    metaInfo {\n" +
                "      __typename\n" +
                "      width\n" +
                "      height\n" +
                "      size\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ParentChatMessageFragment on ChatMessage {\n" +
                "  __typename\n" +
                "  id\n" +
                "  chatId\n" +
                "  ctime\n" +
                "  text\n" +
                "  user {\n" +
                "    __typename\n" +
                "    ...UserFragment\n" +
                "  }\n" +
                "  isEdited\n" +
                "  isDeleted\n" +
                "}"
        )

        /**
         * Returns the name under which the mutation is declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "CreateChatMessage"
        }
    }

}
