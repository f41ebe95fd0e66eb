package app.auth.facebook

import app.codec.BodyListFragment
import app.codec.BodyParagraphFragment
import app.codec.NewsBodyFragment
import app.codec.PageInfoFragment
import app.codec.PollFragment
import app.codec.SpanFragment
import app.codec.StructuredBodyFragment
import app.codec.StructuredDescriptionFragment
import app.codec.TagShortInfoFragment
import app.codec.TopLevelCommentsFragment
import app.codec.UserShortInfoFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// What the news operations (feeds, article, tag, vote) share: the request body, the response parser,
// the variables and the fragment definitions that NewsBodyFragment spreads.

/** The definitions of NewsBodyFragment and every fragment it spreads. */
internal val NEWS_BODY_FRAGMENTS: String = listOf(
    NewsBodyFragment.queryDocument, StructuredDescriptionFragment.FRAGMENT_DEFINITION, PollFragment.FRAGMENT_DEFINITION,
    BodyListFragment.FRAGMENT_DEFINITION, BodyParagraphFragment.FRAGMENT_DEFINITION, SpanFragment.FRAGMENT_DEFINITION,
    UserShortInfoFragment.FRAGMENT_DEFINITION, TagShortInfoFragment.FRAGMENT_DEFINITION, StructuredBodyFragment.FRAGMENT_DEFINITION,
    TopLevelCommentsFragment.FRAGMENT_DEFINITION,
).joinToString("\n")

/** An operation's variables: the defined inputs by name; enums are sent by their raw value. */
class NewsVariables(vararg values: Pair<String, Any?>) : Operation.Variables() {
    private val values: Map<String, Any?> = values
        .filter { (_, value) -> value !is Input<*> || value.defined }
        .associate { (name, value) -> name to if (value is Input<*>) value.value else value }

    override fun valueMap(): Map<String, Any?> = values

    override fun marshaller() = InputFieldMarshaller.invoke { writer ->
        values.forEach { (name, value) ->
            when (value) {
                is Int -> writer.writeInt(name, value)
                is Boolean -> writer.writeBoolean(name, value)
                is Enum<*> -> writer.writeString(name, rawValue(value))
                else -> writer.writeString(name, value?.toString())
            }
        }
    }

    private fun rawValue(value: Enum<*>): String =
        value.javaClass.methods.firstOrNull { it.name == "getRawValue" }?.invoke(value) as? String ?: value.name
}

/** A query or mutation of the news area whose data is its own result. */
abstract class NewsOperation<D : Operation.Data>(
    private val operationName: String,
    private val document: String,
    private val reader: (ResponseReader) -> D,
) : app.apollo.OperationDefaults<D, D, Operation.Variables> {
    override fun queryDocument() = document
    override fun operationId() = operationName
    private val name = object : OperationName {
        override fun name() = operationName
    }

    override fun name(): OperationName = name
    override fun responseFieldMapper() = ResponseFieldMapper { reader(it) }
    override fun wrapData(data: D?): D? = data
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}

abstract class NewsQuery<D : Operation.Data>(name: String, document: String, reader: (ResponseReader) -> D) :
    NewsOperation<D>(name, document, reader), Query<D, D, Operation.Variables>

abstract class NewsMutation<D : Operation.Data>(name: String, document: String, reader: (ResponseReader) -> D) :
    NewsOperation<D>(name, document, reader), Mutation<D, D, Operation.Variables>

/** A list item (or object) that is a news item: its NewsBodyFragment. */
data class NewsEntry(val __typename: String, val fragments: Fragments) {
    data class Fragments(val newsBodyFragment: NewsBodyFragment)

    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeFragment(fragments.newsBodyFragment.marshaller())
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader) = NewsEntry(reader.readString(FIELDS[0])!!, Fragments(reader.readFragment(FIELDS[1]) { NewsBodyFragment.map(it) }!!))
    }
}

/** A page of news and where the next one starts (pageInfo.byCursor's PageInfo fragment). */
data class NewsPage(val __typename: String, val list: List<NewsEntry?>?, val pageInfo: PageInfo?) {
    data class ByCursor(val __typename: String, val fragments: Fragments) {
        data class Fragments(val pageInfo: PageInfoFragment)
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeFragment(fragments.pageInfo.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null))
            fun map(reader: ResponseReader) = ByCursor(reader.readString(FIELDS[0])!!, Fragments(reader.readFragment(FIELDS[1]) { PageInfoFragment.map(it) }!!))
        }
    }

    data class PageInfo(val __typename: String, val byCursor: ByCursor?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeObject(FIELDS[1], byCursor?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("byCursor", "byCursor", null, true, null))
            fun map(reader: ResponseReader) = PageInfo(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { ByCursor.map(it) })
        }
    }

    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeList(FIELDS[1], list) { items, writer -> items?.forEach { writer.writeObject(it?.marshaller()) } }
        w.writeObject(FIELDS[2], pageInfo?.marshaller())
    }

    companion object {
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("list", "list", null, true, null),
            ResponseField.forObject("pageInfo", "pageInfo", null, true, null))

        fun map(reader: ResponseReader) = NewsPage(
            reader.readString(FIELDS[0])!!,
            reader.readList(FIELDS[1]) { item -> item.readObject { NewsEntry.map(it) } },
            reader.readObject(FIELDS[2]) { PageInfo.map(it) })

        /** The selection of a page: its news items and the cursor of the next page. */
        const val SELECTION = "{ __typename list { __typename ...NewsBodyFragment } pageInfo { __typename byCursor { __typename ...PageInfo } } }"
    }
}

/** The data of a feed query: feed { tagNewsList | newList }. */
data class FeedData(val feed: Feed?) : Operation.Data {
    data class Feed(val __typename: String, val tagNewsList: NewsPage?, val newList: NewsPage?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            w.writeObject(FIELDS[1], tagNewsList?.marshaller())
            w.writeObject(FIELDS[2], newList?.marshaller())
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("tagNewsList", "tagNewsList", null, true, null),
                ResponseField.forObject("newList", "newList", null, true, null))
            fun map(reader: ResponseReader) = Feed(reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { NewsPage.map(it) }, reader.readObject(FIELDS[2]) { NewsPage.map(it) })
        }
    }

    override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], feed?.marshaller()) }

    companion object {
        private val FIELDS = arrayOf(ResponseField.forObject("feed", "feed", null, true, null))
        fun map(reader: ResponseReader) = FeedData(reader.readObject(FIELDS[0]) { Feed.map(it) })

        /** A tag's news feed of one kind (MAIN, MIXED, FUN or WORLD_FOOTBALL), a page after endCursor. */
        fun document(name: String, kind: String) = """query $name(${'$'}endCursor: String, ${'$'}pageSize: Int, ${'$'}tagId: ID!) {
  feed {
    __typename
    tagNewsList: tagsFeed(input: {id: ${'$'}tagId, tagIdType: TAG, kind: $kind, pagination: {first: ${'$'}pageSize, after: ${'$'}endCursor}}) ${NewsPage.SELECTION}
  }
}
${PageInfoFragment.FRAGMENT_DEFINITION}
$NEWS_BODY_FRAGMENTS"""
    }
}
