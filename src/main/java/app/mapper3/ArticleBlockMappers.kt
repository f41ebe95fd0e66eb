/*
 * Mappers turn article body blocks and GraphQL fragments into the models the article screens show.
 * Paragraphs go through ContentMapper, while YouTube, ad and photo blocks each carry over a single
 * field. Polls take two steps: fragment to PollBlock, then PollBlock to PollModel. Every mapper
 * that takes nullable input returns null for null input.
 */
package app.mapper3

import app.codec.NewsBodyFragment
import app.codec.PageInfoFragment
import app.codec.PollFragment
import app.tag.model.AdEntity
import app.tag.model.ParagraphBlock
import app.tag.model.Poll
import app.tag.model.PollBlock
import app.tag.model.PollOptionBlock
import app.tag.model.YoutubeBlock
import base.BaseMapper
import model.AdModel
import model.ParagraphModel
import model.PollModel
import model.PollResult
import model.YoutubeModel
import paging.PageInfo

class ParagraphMapper(private val contentMapper: ContentMapper) : BaseMapper<ParagraphBlock, ParagraphModel>() {
    override fun map(input: ParagraphBlock?): ParagraphModel? = input?.let { ParagraphModel(contentMapper.mapList(it.elements)) }
}

class YoutubeMapper : BaseMapper<YoutubeBlock, YoutubeModel>() {
    override fun map(input: YoutubeBlock?): YoutubeModel? = input?.let { YoutubeModel(it.source) }
}

class AdMapper : BaseMapper<AdEntity, AdModel>() {
    override fun map(input: AdEntity?): AdModel? = input?.let { AdModel(it.size) }
}

class PhotoMapper {
    fun toPhoto(photo: NewsBodyFragment.Photo?): String? = photo?.url
}

/** Polls: the GraphQL fragment to the poll block, and the block to the poll that the article shows. */
class PollMapper(private val linkMapper: LinkMapper, private val optionMapper: OptionMapper) : BaseMapper<PollBlock, PollModel>() {

    fun toPoll(poll: PollFragment): Poll = PollBlock(
        id = poll.id,
        title = poll.title,
        options = poll.options.map { PollOptionBlock(it.id, it.text, it.percents, it.votesCount) },
        votedOptionId = poll.votedOptionId,
    )

    fun mapPoll(poll: PollFragment?): PollBlock? = poll?.let { toPoll(it) }

    fun toPageInfo(pageInfo: PageInfoFragment?): PageInfo? =
        pageInfo?.endCursor?.let { PageInfo(it, pageInfo.hasNextPage) }

    override fun map(input: PollBlock?): PollModel? = input?.let { poll ->
        val options = poll.options.mapNotNull { linkMapper.convert(it)?.copy(questionId = poll.id) }
        // The result is the option whose id equals votedOptionId. It is null when there is no vote
        // or when the voted option was dropped above.
        PollModel(poll.id, poll.title, options, options.firstOrNull { it.id == poll.votedOptionId }?.let { PollResult(it) })
    }
}
