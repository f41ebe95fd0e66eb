/*
 * Fetches one page of the comments attached to an object, chosen by objectClass and objectId, with
 * a required page size first and an optional sort, offset and after cursor. The variables object
 * writes only the Inputs that are defined. responseFieldMapper delegates to Data.map, which reads
 * the non-null comments object and hands it to Comments.map. Comments keeps the object's
 * __typename and the CommentListFragment read from that same object, and its marshaller writes
 * both back the same way. The query document carries the whole fragment tree inline, so every
 * spread it uses resolves within the one string.
 */
package app.auth.facebook

import app.apollo.Query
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
import fragment.CommentListFragment
import type.CommentObjectClass
import type.CommentSort
import type.CustomType

/** A page of the comments on one object (a reply thread is the list of comments on a comment). */
data class CommentListQuery(
    val objectClass: CommentObjectClass,
    val objectId: String,
    val sort: Input<CommentSort>,
    val first: Int,
    val offset: Input<Int>,
    val after: Input<String>
) : Query<CommentListQuery.Data, CommentListQuery.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("objectClass", objectClass.rawValue)
            writer.writeCustom("objectId", CustomType.ID, objectId)
            // A defined sort with a null value writes null; the ?. keeps rawValue from being read
            // off null.
            if (sort.defined) writer.writeString("sort", sort.value?.rawValue)
            // first is a plain Int and is always written, matching the Int! declared in the
            // document.
            writer.writeInt("first", first)
            if (offset.defined) writer.writeInt("offset", offset.value)
            if (after.defined) writer.writeString("after", after.value)
        }

        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("objectClass", objectClass)
            put("objectId", objectId)
            if (sort.defined) put("sort", sort.value)
            put("first", first)
            if (offset.defined) put("offset", offset.value)
            if (after.defined) put("after", after.value)
        }
    }

    override fun operationId() = "CommentList"

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data?) = data

    /**
     * Reading is split between Data.map and Comments.map, so each nested type owns its own field
     * definitions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.map(reader) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * The fragment's fields sit on the same object as __typename, so no extra nesting is read or
     * written for it.
     */
    data class Comments(val __typename: String, val commentListFragment: CommentListFragment) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // writeFragment writes the fragment's fields into this same object rather than into a
            // child object.
            writer.writeFragment(commentListFragment.marshaller())
        }

        companion object {
            /**
             * The second entry is a fragment field keyed by __typename; readFragment uses it to
             * read CommentListFragment from the current object.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * Both values are forced non-null, so a null from either read throws.
             */
            fun map(reader: ResponseReader) = Comments(
                reader.readString(FIELDS[0])!!,
                reader.readFragment(FIELDS[1]) { CommentListFragment.map(it) }!!
            )
        }
    }

    data class Data(val comments: Comments) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], comments.marshaller()) }

        companion object {
            /**
             * The false flag makes the field non-optional, matching the !! in map below.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("comments", "comments", null, false, null))

            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { Comments.map(it) }!!)
        }
    }

    companion object {
        /**
         * Appends definitions for the comment list, for each comment (with its parent object, its
         * author and a one-item, BEST-sorted preview of its child thread), for the author's
         * profile, location and country, and for the page info with endCursor and hasNextPage.
         * GraphQL rejects a document that spreads an undefined fragment, so every spread name used
         * here must have its definition in the string.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query CommentList(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$sort: CommentSort, \$first: Int!, \$offset: Int, \$after: String) {\n" +
                "  comments(objectClass: \$objectClass, objectId: \$objectId, sort: \$sort, first: \$first, offset: \$offset, after: \$after) {\n" +
                "    __typename\n" +
                "    ...CommentListFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}"
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "CommentList"
        }
    }
}
