/*
 * Declares the feed queries as DocumentQuery subclasses. Each passes its document text, operation
 * name and a variables map to the base class, and reads the response through FeedData.map, so
 * every feed yields the same FeedData shape. Four feeds get their document from FeedData.document
 * with a feed name and key, and take an end cursor, a page size and a required tagId. The by-date
 * query writes its own document around NewsPage.SELECTION and the shared fragment text.
 */
package app.auth.facebook

import app.apollo.DocumentQuery
import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.PageInfoFragment
import app.type.NewsGroup
import com.apollographql.apollo.api.Input

/** The club's main news feed. */
class MainNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    DocumentQuery<FeedData>(FeedData.document("MainNews", "MAIN"), "MainNews", mapOf("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)) {
    /**
     * All four feed classes read with the same mapper; only their documents and variables differ.
     */
    override fun read(reader: ResponseReader) = FeedData.map(reader)
}

/** The club's news mixed with fun news. */
class MixedNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    DocumentQuery<FeedData>(FeedData.document("MixedNews", "MIXED"), "MixedNews", mapOf("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)) {
    override fun read(reader: ResponseReader) = FeedData.map(reader)
}

/** The club's fun news. */
class FunNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    DocumentQuery<FeedData>(FeedData.document("FunNews", "FUN"), "FunNews", mapOf("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)) {
    override fun read(reader: ResponseReader) = FeedData.map(reader)
}

/** World football news around the club. */
class WorldFootballNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    DocumentQuery<FeedData>(FeedData.document("WorldFootballNews", "WORLD_FOOTBALL"), "WorldFootballNews", mapOf("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)) {
    override fun read(reader: ResponseReader) = FeedData.map(reader)
}

/** The news of a group by date (newest first), a page after endCursor. */
class GetNewsListByDateQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val group: Input<NewsGroup>, val sport: String) :
    DocumentQuery<FeedData>(DOCUMENT, "GetNewsListByDate", mapOf("endCursor" to endCursor, "pageSize" to pageSize, "group" to group, "sport" to sport)) {
    /**
     * Read exactly as the other feeds, so FeedData.map must handle this document's result as well.
     */
    override fun read(reader: ResponseReader) = FeedData.map(reader)

    /**
     * Built once with the companion, before any instance, since the base-class constructor
     * argument refers to it.
     */
    companion object {
        // ${'$'} puts a literal dollar sign into the raw string, which Kotlin would otherwise read
        // as a template. newsList is returned under the alias newList. endCursor and pageSize feed
        // the pagination's after and first; group may be null, but sport is a required String. The
        // page-info fragment and the news body fragments are appended so the selection's spreads
        // resolve.
        private val DOCUMENT = """query GetNewsListByDate(${'$'}endCursor: String, ${'$'}pageSize: Int, ${'$'}group: NewsGroup, ${'$'}sport: String!) {
  feed {
    __typename
    newList: newsList(input: {sport: ${'$'}sport, group: ${'$'}group, pagination: {first: ${'$'}pageSize, after: ${'$'}endCursor}}) ${NewsPage.SELECTION}
  }
}
${PageInfoFragment.FRAGMENT_DEFINITION}
$NEWS_BODY_FRAGMENTS"""
    }
}
