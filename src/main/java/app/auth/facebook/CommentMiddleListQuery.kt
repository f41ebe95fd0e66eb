/*
 * Builds the GraphQL query that fetches the commentsMiddle field for one object and one middle
 * comment, and parses its response into typed objects. The six constructor values become request
 * variables through variablesHolder. composeRequestBody hands this object to Apollo's
 * OperationRequestBodyComposer, which reads the name, id, document and variables back through the
 * overriding methods. On a response, responseFieldMapper drives Data.map, which calls
 * CommentsMiddle.map, then Fragments.map, and finally CommentListFragment.map. The marshaller
 * methods walk the same tree in reverse to write a Data back through a ResponseWriter.
 */
package app.auth.facebook

import app.apollo.Query
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fragment.CommentListFragment
import okio.ByteString
import type.CommentObjectClass
import type.CommentSort
import type.CustomType

/**
 * The six constructor values are the query's variables and the only inputs to the generated equals
 * and hashCode. For example, afterCount = 5, beforeCount = 3 and sort = Input.absent() send five
 * variables and no sort key.
 */
data class CommentMiddleListQuery(
    val objectClass: CommentObjectClass,
    val objectId: String,
    val middleId: String,
    val afterCount: Int,
    val beforeCount: Int,
    val sort: Input<CommentSort>,
) : Query<CommentMiddleListQuery.Data, CommentMiddleListQuery.Data, Operation.Variables> {

    @Transient
    private val variablesHolder: Operation.Variables = object : Operation.Variables() {
        // Writes the variables into the request.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            // objectId and middleId go through writeCustom with CustomType.ID, so the scalar
            // adapters passed to composeRequestBody decide their encoding. afterCount and
            // beforeCount are written unchecked, so zero or negative counts reach the server as
            // they are.
            override fun marshal(writer: InputFieldWriter) {
                // objectClass travels as its rawValue string, which is the form the server's
                // CommentObjectClass enum accepts.
                writer.writeString("objectClass", objectClass.rawValue)
                writer.writeCustom("objectId", CustomType.ID, objectId)
                writer.writeCustom("middleId", CustomType.ID, middleId)
                writer.writeInt("afterCount", afterCount)
                writer.writeInt("beforeCount", beforeCount)
                // The sort variable is written only when sort.defined is set. Otherwise the key is left
                // out of the request entirely, which differs from sending null.
                if (sort.defined) {
                    // When sort.defined is set but sort.value is null, this writes an explicit null; the
                    // safe call keeps that case from throwing.
                    writer.writeString("sort", (sort.value)?.rawValue)
                }
            }
        }

        // Holds the enum objects themselves, while the writer above sends their rawValue strings.
        // The sort rule is the same: the key appears only when sort.defined is set.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("objectClass", objectClass)
                put("objectId", objectId)
                put("middleId", middleId)
                put("afterCount", afterCount)
                put("beforeCount", beforeCount)
                if (sort.defined) {
                    put("sort", sort.value)
                }
            }
    }

    /**
     * Returned unchanged; the body composer reads this id when it builds a persisted-query
     * request.
     */
    override fun operationId(): String {
        return "9e7e66d9beaff6210f0b4b2a2c2d406e3c0048fe1dd960f9dcbcbed30181cf1c"
    }

    /**
     * Returns the minified text built once in the companion object, so repeated calls share one
     * string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Both data type parameters of Query are Data, so no conversion is needed and null passes
     * through as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call returns a new mapper that only forwards to Data.map, where the parsing happens.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * persistedQuery and includeQueryDocument are forwarded untouched. Passing this lets the
     * composer call name, operationId, queryDocument and variables itself.
     */
    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this, persistedQuery, includeQueryDocument, scalarTypeAdapters
        )
    }

    /**
     * Returns the holder built at construction, so repeated calls give the same object.
     */
    override fun variables(): Operation.Variables {
        return variablesHolder
    }

    /**
     * Replaces the data-class toString and prints every constructor value in declaration order,
     * under the same operation name that OPERATION_NAME uses.
     */
    override fun toString(): String {
        return "GetCommentMidddleListQuery(objectClass=" + objectClass + ", objectId=" + objectId +
            ", middleId=" + middleId + ", afterCount=" + afterCount + ", beforeCount=" + beforeCount +
            ", sort=" + sort + ")"
    }

    /**
     * Pairs the commentsMiddle object's __typename with its parsed CommentListFragment. Both
     * fields are private, so callers read them through the getters.
     */
    public data class CommentsMiddle(
        private val `__typename`: kotlin.String,
        private val fragments: Fragments,
    ) {
        public fun getTypenameValue(): kotlin.String {
            return `__typename`
        }

        public fun getFragments(): Fragments {
            return fragments
        }

        /**
         * Writes __typename first and then lets the fragment write into the same writer, so the
         * fragment's fields land on this object rather than on a nested one.
         */
        public fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], `__typename`)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * map and marshaller read only FIELDS[0].
             */
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),

                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            public fun map(reader: ResponseReader): CommentsMiddle {
                // !! throws NullPointerException when __typename is missing or null, which matches
                // the false optional flag in its field definition.
                val `__typename`: kotlin.String = reader.readString(FIELDS[0])!!
                // Reads from the same reader, not a child reader, because the query document
                // spreads the fragment's fields directly into commentsMiddle.
                val fragments: Fragments = Fragments.map(reader)
                return CommentsMiddle(`__typename` = `__typename`, fragments = fragments)
            }
        }

        /**
         * Holds the single fragment spread on commentsMiddle, parsed from the same object as
         * __typename.
         */
        public data class Fragments(
            private val commentListFragment: CommentListFragment,
        ) {
            public fun getCommentListFragment(): CommentListFragment {
                return commentListFragment
            }

            /**
             * writeFragment gives the fragment's own marshaller the current writer, so no extra
             * field name is written.
             */
            public fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(commentListFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * forFragment is given no type conditions, so the fragment is read whatever
                 * __typename holds. !! turns a null result into a NullPointerException, which
                 * fails the whole parse.
                 */
                public fun map(reader: ResponseReader): Fragments {
                    val commentListFragment: CommentListFragment =
                        reader.readFragment(FIELDS[0]) { fieldReader: ResponseReader ->
                            CommentListFragment.map(fieldReader)
                        }!!
                    return Fragments(commentListFragment = commentListFragment)
                }
            }
        }
    }

    /**
     * Root of the parsed response, holding one non-null field, commentsMiddle.
     */
    public data class Data(
        private val commentsMiddle: CommentsMiddle,
    ) : Operation.Data {
        /**
         * Writes commentsMiddle as a nested object whose contents come from
         * CommentsMiddle.marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(FIELDS[0], commentsMiddle.marshaller())
                }
            }
        }

        public fun getCommentsMiddle(): CommentsMiddle {
            return commentsMiddle
        }

        companion object {
            /**
             * Each argument entry maps a server argument to the variable of the same name. Apollo
             * resolves these entries against variables() when it keys the field in its cache, so
             * two queries that differ only in middleId get separate entries for commentsMiddle.
             */
            private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "commentsMiddle",
                    "commentsMiddle",
                    mapOf(
                        "middleId" to
                            mapOf(
                                "kind" to "Variable",
                                "variableName" to "middleId"
                            ),
                        "objectId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "objectId"
                        ),
                        "objectClass" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "objectClass"
                        ),
                        "afterCount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "afterCount"
                        ),
                        "beforeCount" to
                            mapOf(
                                "kind" to "Variable",
                                "variableName" to "beforeCount"
                            ),
                        "sort" to mapOf("kind" to "Variable", "variableName" to "sort")
                    ),
                    false,
                    null
                )
            )

            /**
             * readObject gives CommentsMiddle.map a child reader positioned on commentsMiddle. A
             * null object, which the field's false flag rules out, ends in a NullPointerException
             * from !!.
             */
            public fun map(reader: ResponseReader): Data {
                val commentsMiddle: CommentsMiddle =
                    reader.readObject(FIELDS[0]) { fieldReader: ResponseReader ->
                        CommentsMiddle.map(fieldReader)
                    }!!
                return Data(commentsMiddle = commentsMiddle)
            }
        }
    }

    companion object {
        /**
         * The document declares $sort as a nullable CommentSort and the other five variables as
         * non-null, which matches the Input wrapper on sort. It carries every fragment that
         * CommentListFragment reaches, because GraphQL needs all referenced fragments in one
         * document. childThread is fixed to limit 1 and sort BEST. minify strips whitespace before
         * the text is sent.
         */
        private val QUERY_DOCUMENT: kotlin.String =
            QueryDocumentMinifier.minify("query GetCommentMidddleList(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$middleId: ID!, \$afterCount: Int!, \$beforeCount: Int!, \$sort: CommentSort) {\n  commentsMiddle(middleId: \$middleId, objectId: \$objectId, objectClass: \$objectClass, afterCount: \$afterCount, beforeCount: \$beforeCount, sort: \$sort) {\n    __typename\n    ...CommentListFragment\n  }\n}\nfragment CommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}")

        /**
         * This string must equal the operation name declared in QUERY_DOCUMENT character for
         * character, because a GraphQL server looks up the operation to run by that name.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String {
                return "GetCommentMidddleList"
            }
        }
    }
}
