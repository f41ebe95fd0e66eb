package app.auth.facebook

import app.codec.PageInfoFragment
import app.type.NewsGroup
import com.apollographql.apollo.api.Input

/** The club's main news feed. */
class MainNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    NewsQuery<FeedData>("MainNews", FeedData.document("MainNews", "MAIN"), FeedData::map) {
    override fun variables() = NewsVariables("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)
}

/** The club's news mixed with fun news. */
class MixedNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    NewsQuery<FeedData>("MixedNews", FeedData.document("MixedNews", "MIXED"), FeedData::map) {
    override fun variables() = NewsVariables("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)
}

/** The club's fun news. */
class FunNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    NewsQuery<FeedData>("FunNews", FeedData.document("FunNews", "FUN"), FeedData::map) {
    override fun variables() = NewsVariables("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)
}

/** World football news around the club. */
class WorldFootballNewsQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val tagId: String) :
    NewsQuery<FeedData>("WorldFootballNews", FeedData.document("WorldFootballNews", "WORLD_FOOTBALL"), FeedData::map) {
    override fun variables() = NewsVariables("endCursor" to endCursor, "pageSize" to pageSize, "tagId" to tagId)
}

/** The news of a group by date (newest first), a page after endCursor. */
class GetNewsListByDateQuery(val endCursor: Input<String>, val pageSize: Input<Int>, val group: Input<NewsGroup>, val sport: String) :
    NewsQuery<FeedData>("GetNewsListByDate", DOCUMENT, FeedData::map) {
    override fun variables() = NewsVariables("endCursor" to endCursor, "pageSize" to pageSize, "group" to group, "sport" to sport)

    companion object {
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
