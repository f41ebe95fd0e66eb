/*
 * Describes one GraphQL query operation for the Apollo client. The constructor arguments become
 * request variables, the companion holds the fixed query text, operation name and id, and the
 * nested classes model the response tree. On the request side, variables exposes the arguments
 * both as a plain map and through a marshaller, and composeRequestBody passes the whole operation
 * to the library composer. On the response side, the mapper from responseFieldMapper starts at
 * Data.fromReader, which goes down through Feed, TagNewsList, TagNewsItem, Value and Fragments,
 * each reading its fields in the order of its own RESPONSE_FIELDS array. Each response class also
 * has a marshaller that writes the same fields back in that order, plus value-based equals,
 * hashCode and toString.
 */
package app.auth.facebook

import app.apollo.Query
import app.codec.NewsBodyFragment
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
import type.TagIdType

/**
 * Get news list by passed [tagId], [tagSource] and [endCursor].
 */
class TagNewsFeedQuery(
    val tagId: String,
    val endCursor: Input<String>,
    val tagSource: TagIdType, // type=TagIdType!
    val multiApp: Boolean, // type=Boolean!
    val pageSize: Input<Int>
) : Query<TagNewsFeedQuery.Data, TagNewsFeedQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed companion constant for every instance, whatever the constructor arguments
     * are.
     */
    override fun operationId(): String =
        OPERATION_ID

    /**
     * The document is minified once, when the companion is initialised, so each call returns the
     * same precomputed string and does no further work.
     */
    override fun queryDocument(): String =
        QUERY_DOCUMENT

    /**
     * The name it carries matches the operation name on the query line of QUERY_DOCUMENT,
     * GetNewsFeedByTagFeed, so the two must be changed together.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes this operation and both flags straight to the library composer, which builds the body
     * from the document, name, id and variables that the overrides in this class supply.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the single transient Variables object created with this instance rather than a new
     * one per call, although its valueMap still builds a new map each time.
     */
    override fun variables(): Operation.Variables =
        variables

    /**
     * The parsed type and the wrapped result type are the same Data class here, so the data passes
     * through untouched, null included.
     */
    override fun wrapData(data: TagNewsFeedQuery.Data?): TagNewsFeedQuery.Data? =
        data

    /**
     * A new DataParser is built on each call. It holds no state and only forwards to
     * Data.fromReader, so parsing always starts at the top-level feed field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<TagNewsFeedQuery.Data> =
        DataParser()

    /**
     * Two queries are equal only when all five constructor arguments are equal, checked in
     * declaration order; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other class fail this check, so they are never equal to a query.
        if (other !is TagNewsFeedQuery) return false

        if (tagId != other.tagId) return false
        if (endCursor != other.endCursor) return false
        if (tagSource != other.tagSource) return false
        if (multiApp != other.multiApp) return false
        if (pageSize != other.pageSize) return false

        return true
    }

    /**
     * Uses the same five fields as equals and the usual multiply-by-31 scheme, so equal queries
     * hash alike and Int overflow wraps silently. For example, with tagId hash h, multiApp true
     * and every other part zero, the result is 31^4·h + 31.
     */
    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = 31 * result + endCursor.hashCode()
        result = 31 * result + tagSource.hashCode()
        // A Boolean adds 1 for true or 0 for false, so two queries differing only in multiApp get
        // hashes 31 apart after the final multiply.
        result = 31 * result + (if (multiApp) 1 else 0)
        result = 31 * result + pageSize.hashCode()
        return result
    }

    /**
     * Lists all five arguments in constructor order under the label GetNewsFeedByTagFeedQuery,
     * which is the operation name with a suffix rather than the class name, and prints the Input
     * wrappers as they are.
     */
    override fun toString(): String =
        "GetNewsFeedByTagFeedQuery(" +
                "tagId=$tagId, " +
                "endCursor=$endCursor, " +
                "tagSource=$tagSource, " +
                "multiApp=$multiApp, " +
                "pageSize=$pageSize" +
                ")"

    /**
     * The annotation marks the backing field transient, so Java serialization of the query leaves
     * it out. The object is created during construction after the constructor properties are set,
     * so its closures read the final argument values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh mutable map on every call. The keys for the two Input arguments appear
        // only when they are defined. For example, endCursor undefined and pageSize defined as 20
        // give four keys: tagId, tagSource, multiApp, and pageSize mapped to 20.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                this["tagId"] = tagId
                // An undefined Input leaves its key out of the map entirely instead of mapping it
                // to null, so the variable is absent rather than explicitly empty.
                if (endCursor.defined) {
                    this["endCursor"] = endCursor.value
                }
                // The document declares tagSource as TagIdType!, so it is written unconditionally,
                // just like tagId and multiApp.
                this["tagSource"] = tagSource
                this["multiApp"] = multiApp
                if (pageSize.defined) {
                    this["pageSize"] = pageSize.value
                }
            }

        // Writes the same keys under the same conditions as valueMap(), so keep the two in step when a
        // variable is added or renamed. tagSource is written as its rawValue string, not as the
        // Kotlin enum name.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                // GraphQL ID type
                writer.writeCustom("tagId", CustomType.ID, tagId)

                // GraphQL String type
                if (endCursor.defined) {
                    writer.writeString("endCursor", endCursor.value)
                }

                // GraphQL type=TagIdType!
                writer.writeString("tagSource", tagSource.rawValue)

                // GraphQL type=Boolean!
                writer.writeBoolean("multiApp", multiApp)

                // GraphQL Int type
                if (pageSize.defined) {
                    writer.writeInt("pageSize", pageSize.value)
                }
            }
    }

    /**
     * Root of the parsed response: a single required feed object, under which the page of tagged
     * news sits.
     */
    class Data(
        val feed: Feed
    ) : Operation.Data {
        /**
         * Delegates to feed's own marshaller, so writing Data walks the whole tree in the same
         * shape the readers consumed.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], feed.marshaller())
            }

        companion object {
            /**
             * The fourth argument, false, declares feed non-optional; fromReader then asserts that
             * the value it reads is present.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("feed", "feed", null, false, null)
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): Data =
                reader.run {
                    // The !! turns a missing or null feed into a NullPointerException, so the
                    // whole parse fails instead of producing Data without a feed.
                    val feed = readObject(RESPONSE_FIELDS[0]) { reader ->
                        Feed.fromReader(reader)
                    }!!

                    Data(feed)
                }
        }

        /**
         * Equality, hash and text all depend on feed alone, so two responses with equal trees
         * compare equal all the way down.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (feed != other.feed) return false

            return true
        }

        override fun hashCode(): Int =
            feed.hashCode()

        override fun toString(): String =
            "Data(feed=$feed)"
    }

    /**
     * Holds the server's __typename and the aliased tagsFeed result, which is exposed under the
     * response key tagNewsList.
     */
    class Feed(
        val __typename: String,
        val tagNewsList: TagNewsList
    ) {
        /**
         * Writes index 0 and then index 1, the same positions fromReader reads, so reordering
         * RESPONSE_FIELDS must be matched in both methods.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], tagNewsList.marshaller())
        }

        companion object {
            /**
             * The response key tagNewsList is an alias for the server field tagsFeed, matching the
             * alias in QUERY_DOCUMENT. pageSize feeds pagination.first and endCursor feeds
             * pagination.after. Each variableName string must equal a key written in valueMap() and marshaller(),
             * so renaming only one side breaks the link between them.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "tagNewsList",
                    "tagsFeed",
                    mapOf(
                        "input" to mapOf(
                            "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "tagId"
                            ),
                            "tagIdType" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "tagSource"
                            ),
                            "multiApp" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "multiApp"
                            ),
                            "queryMetaArgs" to mapOf(
                                "pagination" to mapOf(
                                    "first" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "pageSize"
                                    ),
                                    "after" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "endCursor"
                                    )
                                )
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): Feed =
                reader.run {
                    // Reads __typename before tagNewsList, in array order. If either is null, its
                    // !! throws and the whole parse is aborted.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // The lambda's reader is positioned inside the tagNewsList object, so
                    // TagNewsList.fromReader sees only that object's fields.
                    val tagNewsList = readObject(RESPONSE_FIELDS[1]) { reader ->
                        TagNewsList.fromReader(reader)
                    }!!

                    Feed(__typename, tagNewsList)
                }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Feed) return false

            if (__typename != other.__typename) return false
            if (tagNewsList != other.tagNewsList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + tagNewsList.hashCode()
            return result
        }

        override fun toString(): String =
            "Feed(__typename=$__typename, tagNewsList=$tagNewsList)"
    }

    /**
     * One page of tagged items: a required list plus a pageInfo that may be null when the server
     * sends none.
     */
    class TagNewsList(
        val __typename: String,
        val list: List<TagNewsItem>,
        val pageInfo: PageInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)

            // Writes each item as an object through its own marshaller, keeping list order. The
            // null-safe call has no effect for this non-null list unless the library hands the
            // lambda a null.
            writer.writeList(RESPONSE_FIELDS[1], list) { _list, listItemWriter ->
                _list?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }

            // A null pageInfo is passed as a null marshaller, matching the optional flag declared
            // at RESPONSE_FIELDS[2].
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
        }

        companion object {
            /**
             * Only pageInfo is declared optional, through true in the fourth argument; __typename
             * and list are required.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("list", "list", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): TagNewsList =
                reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Reads each list element as an object and parses it with
                    // TagNewsItem.fromReader. The !! after readList fails when the list is
                    // missing, and map { it!! } fails on any null element, so a list like [item,
                    // null] throws instead of being filtered. An empty list parses to an empty
                    // list.
                    val list = readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject { reader ->
                            TagNewsItem.fromReader(reader)
                        }
                    }!!
                        .map { it!! }
                    // This read has no !!, so a missing pageInfo becomes null instead of an error.
                    val pageInfo = readObject(RESPONSE_FIELDS[2]) { reader ->
                        PageInfo.fromReader(reader)
                    }

                    TagNewsList(__typename, list, pageInfo)
                }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagNewsList) return false

            if (__typename != other.__typename) return false
            if (list != other.list) return false
            if (pageInfo != other.pageInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + list.hashCode()
            result = 31 * result + (pageInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "TagNewsList(__typename=$__typename, list=$list, pageInfo=$pageInfo)"
    }

    /**
     * Pagination state for the page. endCursor and hasNextPage are both required, so a pageInfo
     * object missing either one fails to parse, even though pageInfo itself may be null.
     */
    class PageInfo(
        val __typename: String,
        val endCursor: String,
        val hasNextPage: Boolean
    ) {
        /**
         * Writes indices 0 to 2 in the same order fromReader reads them, so both methods depend on
         * the array layout below.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], endCursor)
            writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): PageInfo =
                reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val endCursor = readString(RESPONSE_FIELDS[1])!!
                    // readBoolean yields a nullable Boolean; the !! either converts it to the
                    // non-null field or throws.
                    val hasNextPage = readBoolean(RESPONSE_FIELDS[2])!!

                    PageInfo(__typename, endCursor, hasNextPage)
                }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageInfo) return false

            if (__typename != other.__typename) return false
            if (endCursor != other.endCursor) return false
            if (hasNextPage != other.hasNextPage) return false

            return true
        }

        /**
         * hasNextPage is added last, as 1 or 0, after the two string hashes. For example, two
         * PageInfo objects with equal strings that differ only in hasNextPage have hashes exactly
         * 1 apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + endCursor.hashCode()
            result = 31 * result + (if (hasNextPage) 1 else 0)
            return result
        }

        override fun toString(): String =
            "PageInfo(__typename=$__typename, endCursor=$endCursor, hasNextPage=$hasNextPage)"
    }

    /**
     * Wraps one list entry. value is optional, so an entry whose value is null still parses and
     * keeps its place in the list.
     */
    class TagNewsItem(
        val __typename: String,
        val value: Value?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null value is written as a null object, mirroring the optional flag on
            // RESPONSE_FIELDS[1].
            writer.writeObject(RESPONSE_FIELDS[1], value?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("value", "value", null, true, null)
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): TagNewsItem =
                reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Unlike __typename, value has no !!, so if it is absent the result is a
                    // TagNewsItem with a null value.
                    val value = readObject(RESPONSE_FIELDS[1]) { reader ->
                        Value.fromReader(reader)
                    }

                    TagNewsItem(__typename, value)
                }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagNewsItem) return false

            if (__typename != other.__typename) return false
            if (value != other.value) return false

            return true
        }

        /**
         * A null value contributes 0, so the hash then depends on __typename alone: 31 times its
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        /**
         * Printed under the label List, the GraphQL field this entry comes from, rather than under
         * the class name.
         */
        override fun toString(): String =
            "List(__typename=$__typename, value=$value)"
    }

    /**
     * The object under each entry's value field: its __typename plus the fragments parsed from
     * that same object.
     */
    class Value(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer as __typename, not into a nested object,
            // because a fragment spreads its fields into the enclosing selection.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            @JvmStatic
            fun fromReader(reader: ResponseReader): Value =
                reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!

                    // Fragments reads from this same reader after __typename, not through a nested
                    // object reader, because the fragment's fields sit beside __typename in the
                    // value object.
                    val fragments = Fragments.fromReader(this)

                    Value(__typename, fragments)
                }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String =
            "Value(__typename=$__typename, fragments=$fragments)"

        /**
         * newsBodyFragment is nullable because the fragment is read under a type condition on
         * News, which not every value object need satisfy.
         */
        class Fragments(
            val newsBodyFragment: NewsBodyFragment?
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(newsBodyFragment?.marshaller())
            }

            companion object {
                /**
                 * A single fragment field keyed on __typename with a type condition of News. The
                 * type name must match the line "fragment NewsBodyFragment on News" in
                 * QUERY_DOCUMENT.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(arrayOf("News"))
                        )
                    )
                )

                @JvmStatic
                fun fromReader(reader: ResponseReader): Fragments =
                    reader.run {
                        // NewsBodyFragment.map parses the fragment's fields from the same reader.
                        // Its result is kept as it is, null included, because this read has no !!.
                        val newsBodyFragment = readFragment(RESPONSE_FIELDS[0]) { reader ->
                            NewsBodyFragment.map(reader)
                        }

                        Fragments(newsBodyFragment)
                    }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (newsBodyFragment != other.newsBodyFragment) return false

                return true
            }

            /**
             * A null fragment hashes to 0, the same value equals treats as matching another null
             * fragment.
             */
            override fun hashCode(): Int =
                newsBodyFragment?.hashCode() ?: 0

            override fun toString(): String =
                "Fragments(newsBodyFragment=$newsBodyFragment)"
        }
    }

    companion object {
        /**
         * Built once when the companion initialises. In the raw string, ${'$'} yields a literal
         * dollar sign, because a bare $ would start a Kotlin template. trimMargin then strips
         * everything up to each leading | before the text is minified. Every fragment spread here,
         * directly or through other fragments, is defined in this same text, as GraphQL requires.
         * The alias tagNewsList: tagsFeed and the field names must match the RESPONSE_FIELDS
         * arrays. The comment limits of 5 and 1 are fixed in the text and are not variables.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query GetNewsFeedByTagFeed(${'$'}tagId: ID!, ${'$'}endCursor: String, ${'$'}tagSource: TagIdType!, ${'$'}multiApp: Boolean!, ${'$'}pageSize: Int) {
            |  feed {
            |    __typename
            |    tagNewsList: tagsFeed(input: {id: ${'$'}tagId, tagIdType: ${'$'}tagSource, multiApp: ${'$'}multiApp, queryMetaArgs: {pagination: {first: ${'$'}pageSize, after: ${'$'}endCursor}}}) {
            |      __typename
            |      list {
            |        __typename
            |        value {
            |          __typename
            |          ...NewsBodyFragment
            |        }
            |      }
            |      pageInfo {
            |        __typename
            |        endCursor
            |        hasNextPage
            |      }
            |    }
            |  }
            |}
            |fragment NewsBodyFragment on News {
            |  __typename
            |  id
            |  title
            |  published
            |  source
            |  author
            |  commentsCount
            |  likesCount
            |  isLikedByUser
            |  link
            |  advertisement
            |  url
            |  isEditorial
            |  isUGC
            |  UGCType
            |  userReaction
            |  structuredDescription {
            |    __typename
            |    ...StructuredDescriptionFragment
            |  }
            |  authorProfile {
            |    __typename
            |    ...UserShortInfoFragment
            |  }
            |  tags {
            |    __typename
            |    ...TagShortInfoFragment
            |  }
            |  structuredBody {
            |    __typename
            |    ...StructuredBodyFragment
            |  }
            |  photo {
            |    __typename
            |    ... on Photo {
            |      url
            |      width
            |      height
            |    }
            |  }
            |  topLevelComments(limit: 5, sort: BEST) {
            |    __typename
            |    ...TopLevelCommentsFragment
            |  }
            |}
            |fragment StructuredDescriptionFragment on BodyTopElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ... on Poll {
            |      ...PollFragment
            |    }
            |    ... on BodyList {
            |      ...BodyListFragment
            |    }
            |    ... on BodyParagraph {
            |      ...BodyParagraphFragment
            |    }
            |  }
            |}
            |fragment PollFragment on Poll {
            |  __typename
            |  id
            |  ctime
            |  title
            |  options {
            |    __typename
            |    ...PollOptionFragment
            |  }
            |  voteInfo {
            |    __typename
            |    votedOption {
            |      __typename
            |      ...PollOptionFragment
            |    }
            |  }
            |}
            |fragment PollOptionFragment on Option {
            |  __typename
            |  id
            |  text
            |  votesCount
            |  order
            |  percents
            |}
            |fragment BodyListFragment on BodyList {
            |  __typename
            |  type
            |  style
            |  items {
            |    __typename
            |    elements {
            |      __typename
            |      ...BodyParagraphElementFragment
            |    }
            |  }
            |}
            |fragment BodyParagraphElementFragment on BodyParagraphElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ...BodyTextFragment
            |    ...BodyLinkFragment
            |  }
            |}
            |fragment BodyTextFragment on BodyText {
            |  __typename
            |  text
            |  format {
            |    __typename
            |    bold
            |    italic
            |    color
            |  }
            |}
            |fragment BodyLinkFragment on BodyLink {
            |  __typename
            |  text
            |  href
            |  format {
            |    __typename
            |    bold
            |    italic
            |    color
            |  }
            |}
            |fragment BodyParagraphFragment on BodyParagraph {
            |  __typename
            |  elements {
            |    __typename
            |    ...BodyParagraphElementFragment
            |  }
            |}
            |fragment UserShortInfoFragment on User {
            |  __typename
            |  id
            |  name
            |  daysRegistered
            |  avatar {
            |    __typename
            |    main
            |  }
            |  roles {
            |    __typename
            |    ID
            |  }
            |  banned {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ... on TemporaryUserBan {
            |        until
            |      }
            |      ... on PermanentUserBan {
            |        type
            |      }
            |    }
            |  }
            |}
            |fragment TagShortInfoFragment on Tag {
            |  __typename
            |  id
            |  title
            |  object {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ...StatPlayerShortInfoFragment
            |      ...StatTeamShortInfoFragment
            |      ...StatTournamentShortInfoFragment
            |    }
            |  }
            |}
            |fragment StatPlayerShortInfoFragment on statPlayer {
            |  __typename
            |  id
            |  name
            |  lastName
            |  avatar {
            |    __typename
            |    main
            |  }
            |  careers {
            |    __typename
            |    active
            |    team {
            |      __typename
            |      type
            |    }
            |  }
            |}
            |fragment StatTeamShortInfoFragment on statTeam {
            |  __typename
            |  id
            |  logo {
            |    __typename
            |    main
            |  }
            |  kit {
            |    __typename
            |    main
            |  }
            |}
            |fragment StatTournamentShortInfoFragment on statTournament {
            |  __typename
            |  id
            |  logo {
            |    __typename
            |    main
            |  }
            |}
            |fragment StructuredBodyFragment on BodyTopElement {
            |  __typename
            |  type
            |  raw
            |  value {
            |    __typename
            |    ... on Poll {
            |      ...PollFragment
            |    }
            |    ... on BodyList {
            |      ...BodyListFragment
            |    }
            |    ... on BodyParagraph {
            |      ...BodyParagraphFragment
            |    }
            |    ... on BodyImage {
            |      source
            |      width
            |      height
            |      text
            |    }
            |    ... on BodyIframe {
            |      source
            |      width
            |      height
            |    }
            |    ... on BodyAd {
            |      size
            |    }
            |    ... on BodySubtitle {
            |      text
            |      level
            |    }
            |    ... on BodyTwitter {
            |      id
            |    }
            |    ... on BodyInstagram {
            |      url
            |    }
            |    ... on BodyYoutube {
            |      source
            |      width
            |      height
            |    }
            |    ... on BodyLinkedImage {
            |      href
            |      image {
            |        __typename
            |        source
            |        width
            |        height
            |        text
            |      }
            |    }
            |  }
            |}
            |fragment TopLevelCommentsFragment on CommentList {
            |  __typename
            |  list {
            |    __typename
            |    ...CommentShortInfoFragment
            |    threadCommentsCount
            |    childThread(limit: 1, sort: BEST) {
            |      __typename
            |      list {
            |        __typename
            |        ...CommentShortInfoFragment
            |        threadId
            |        ... on Comment {
            |          parentComment {
            |            __typename
            |            id
            |          }
            |        }
            |      }
            |    }
            |  }
            |}
            |fragment CommentShortInfoFragment on Comment {
            |  __typename
            |  id
            |  objectId
            |  objectClass
            |  ctime
            |  text
            |  likesCount
            |  parentObject {
            |    __typename
            |    ... on NewsMin {
            |      id
            |      title
            |    }
            |    ... on BlogPost {
            |      id
            |      title
            |      description: generatedDescription
            |    }
            |    ... on ChatroomMin {
            |      title
            |    }
            |  }
            |  user {
            |    __typename
            |    ...UserShortInfoFragment
            |  }
            |  userReaction
            |  isEdited
            |  isDeleted
            |  threadCommentsCount
            |  threadId
            |  parentComment {
            |    __typename
            |    id
            |  }
            |}
            """.trimMargin()
        )

        /**
         * A fixed literal returned by operationId() for every instance, independent of the
         * constructor arguments.
         */
        private const val OPERATION_ID: String =
            "bdf454b49f4259b1dd95f4dc6219bc6697ff18ce6da01af0d375028ca7aa97e5"

        /**
         * An anonymous OperationName whose name() repeats the operation name declared on the query
         * line of QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetNewsFeedByTagFeed"
        }
    }
}
