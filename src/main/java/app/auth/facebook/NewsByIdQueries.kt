package app.auth.facebook

import app.codec.PageInfoFragment
import app.codec.PollFragment
import app.type.NewsGroup
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import schema.TagSourceType

/** One news item (an article) by its id. */
class GetNewsByIdQuery(val id: String) : NewsQuery<GetNewsByIdQuery.Data>("GetNewsById", DOCUMENT, Data::map) {
    override fun variables() = NewsVariables("id" to id)

    data class Data(val newsById: NewsEntry?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], newsById?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("newsById", "newsById", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { NewsEntry.map(it) })
        }
    }

    companion object {
        private val DOCUMENT = """query GetNewsById(${'$'}id: ID!) {
  newsById: news(id: ${'$'}id) { __typename ...NewsBodyFragment }
}
$NEWS_BODY_FRAGMENTS"""
    }
}

/** A tag's news (its first page) and, through the tag, whether it has any. */
class NewsListByTagQuery(
    val id: String,
    val cacheKey: Input<String>,
    val tagSource: TagSourceType,
    val first: Input<Int>,
    val type: Input<NewsGroup>,
) : NewsQuery<NewsListByTagQuery.Data>("NewsListByTag", DOCUMENT, Data::map) {
    override fun variables() = NewsVariables("id" to id, "cacheKey" to cacheKey, "tagSource" to tagSource, "first" to first, "type" to type)

    data class TagById(val __typename: String, val news: NewsPage?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeObject(FIELDS[1], news?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("news", "news", null, true, null))
            fun map(reader: ResponseReader) = TagById(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { NewsPage.map(it) })
        }
    }

    data class Data(val tagById: TagById?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], tagById?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("tagById", "tagById", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { TagById.map(it) })
        }
    }

    companion object {
        private val DOCUMENT = """query NewsListByTag(${'$'}id: ID!, ${'$'}cacheKey: String, ${'$'}tagSource: TagIdType!, ${'$'}first: Int, ${'$'}type: NewsGroup) {
  tagById: tag(id: ${'$'}id, tagIdType: ${'$'}tagSource) {
    __typename
    news(group: ${'$'}type, cacheKey: ${'$'}cacheKey, pagination: {first: ${'$'}first}) ${NewsPage.SELECTION}
  }
}
${PageInfoFragment.FRAGMENT_DEFINITION}
$NEWS_BODY_FRAGMENTS"""
    }
}

/** Whether the user follows a tag. */
class TagFollowedQuery(val id: String, val tagSource: TagSourceType, val first: Input<Int>) :
    NewsQuery<TagFollowedQuery.Data>("TagFollowed", DOCUMENT, Data::map) {
    override fun variables() = NewsVariables("id" to id, "tagSource" to tagSource, "first" to first)

    data class Data(val isFollowed: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeBoolean(FIELDS[0], isFollowed) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forBoolean("isFollowed", "isFollowed", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readBoolean(FIELDS[0]))
        }
    }

    companion object {
        private const val DOCUMENT = "query TagFollowed(\$id: ID!, \$tagSource: TagIdType!, \$first: Int) {\n" +
            "  isFollowed: tagFollowed(id: \$id, tagIdType: \$tagSource, first: \$first)\n}"
    }
}

/** A vote for a poll's option; the answer is the poll with its new counts. */
class VotePollMutation(val pollId: String, val optionId: String) : NewsMutation<VotePollMutation.Data>("VotePoll", DOCUMENT, Data::map) {
    override fun variables() = NewsVariables("pollId" to pollId, "optionId" to optionId)

    data class Vote(val __typename: String, val fragments: Fragments) {
        data class Fragments(val pollFragment: PollFragment)
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeFragment(fragments.pollFragment.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null))
            fun map(reader: ResponseReader) = Vote(reader.readString(FIELDS[0])!!, Fragments(reader.readFragment(FIELDS[1]) { PollFragment.read(it) }!!))
        }
    }

    data class Data(val vote: Vote?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], vote?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("vote", "vote", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { Vote.map(it) })
        }
    }

    companion object {
        private val DOCUMENT = """mutation VotePoll(${'$'}pollId: ID!, ${'$'}optionId: ID!) {
  vote(pollId: ${'$'}pollId, optionId: ${'$'}optionId) { __typename ...PollFragment }
}
${PollFragment.FRAGMENT_DEFINITION}"""
    }
}
