/*
 * Gson models for the values of article body blocks and of paragraph inline elements;
 * @SerializedName ties each field to its JSON key. Block marks body block values and InlineContent
 * marks inline ones. Several classes extend an entity base class and pass their own fields to its
 * constructor, so an object built in code answers to both sets of names. Poll options stand
 * outside Block, and typealiases give PollBlock and PollOptionBlock their poll and vote names.
 */
package app.tag.model

import com.google.gson.annotations.SerializedName

/** The value of one article body block (BlockBodyEntity.value). */
interface Block

/** The value of one inline element of a paragraph (BlockElementEntity.value): a link, a text or a caption. */
sealed interface InlineContent

/**
 * Holds nothing of its own; through VoteEntity it still reads a vote_id key into id.
 */
class EmptyBlock : VoteEntity(), Block

class UnknownBlock : Block

/**
 * A paragraph is a list of inline elements; without an elements key it stays empty, not null.
 */
data class ParagraphBlock(@SerializedName("elements") val elements: List<BlockElementEntity> = emptyList()) : Block

/**
 * Each list item is itself a paragraph, so items carry their inline elements the same way.
 */
data class ListBlock(
    @SerializedName("type") val type: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("items") val items: List<ParagraphBlock> = emptyList(),
) : Block

data class SubtitleBlock(@SerializedName("text") val text: String? = null, @SerializedName("level") val level: Int = 0) : Block

/**
 * Built in code, source becomes the base url, and w and h become the base width and height. The
 * JSON keys differ: alt, width, height and source here, against url, w, h and size in the base.
 */
class ImageBlock(
    @SerializedName("alt") val alt: String? = null,
    @SerializedName("width") val w: Int = 0,
    @SerializedName("height") val h: Int = 0,
    @SerializedName("source") val source: String? = null,
) : ImageVariantEntity(source, w, h), Block

/**
 * Passes href as the base link and its ImageBlock as the base image.
 */
class LinkedImageBlock(
    @SerializedName("href") val href: String? = null,
    @SerializedName("image") val imageBlock: ImageBlock? = null,
) : LinkedImageEntity(href, imageBlock), Block

/**
 * The base class gets source as its text and the fixed type "iframe"; width and height stay on
 * this class only.
 */
class IframeBlock(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : TextBlockEntity(source, "iframe"), Block

data class DugoutBlock(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("label") val label: String? = null,
) : Block

data class YoutubeBlock(
    @SerializedName("source") val source: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
) : Block

data class InstagramBlock(@SerializedName("url") val url: String? = null) : Block

data class TwitterBlock(@SerializedName("id") val id: String? = null, @SerializedName("text") val tweetText: String? = null) : Block {
    /**
     * Returns id under a second name.
     */
    val tweetId get() = id
}

data class PollOptionBlock(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("percentage") val percentage: Int,
    @SerializedName("votes") val votes: Int,
    @SerializedName("color") val color: String? = null,
)

/**
 * votedOptionId stays null unless the JSON has that key.
 */
data class PollBlock(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: List<PollOptionBlock>,
    @SerializedName("votedOptionId") val votedOptionId: String? = null,
) : Block

/** The article JSON's poll block (a "poll" embed with an id). */
class AdStrings(@SerializedName("id") val id: String? = null) : Block

data class LinkFlags(val opensInNewTab: Boolean = false, val nofollow: Boolean = false)

class InlineText(text: String?, val flags: LinkFlags? = null) : TextEntity(text)

class InlineLink(text: String?, href: String?, val flags: LinkFlags? = null) : LinkEntity(text, href)

class TextInline : TextEntity()

class LinkInline : LinkEntity()

class UnknownInline : CaptionEntity()

/**
 * Base of the image blocks; size has no counterpart in ImageBlock, so it stays null when an object
 * is built through ImageBlock.
 */
open class ImageVariantEntity(
    @SerializedName("url") val url: String? = null,
    @SerializedName("w") val width: Int = 0,
    @SerializedName("h") val height: Int = 0,
    @SerializedName("size") val size: String? = null,
)

open class LinkedImageEntity(@SerializedName("link") val link: String? = null, @SerializedName("img") val image: ImageVariantEntity? = null)

open class TextBlockEntity(@SerializedName("text") val text: String? = null, @SerializedName("type") val type: String? = null, @SerializedName("id") val id: String? = null)

open class VoteEntity(@SerializedName("vote_id") val id: String? = null)

/**
 * Three style flags, all false by default; TextEntity and LinkEntity carry one under the format
 * key.
 */
data class FormatEntity(val bold: Boolean = false, val underline: Boolean = false, val italic: Boolean = false)

open class TextEntity(@SerializedName("text") val text: String? = null, @SerializedName("format") val format: FormatEntity? = null) : InlineContent

open class LinkEntity(@SerializedName("text") val text: String? = null, @SerializedName("href") val url: String? = null, @SerializedName("format") val format: FormatEntity? = null) : InlineContent

open class CaptionEntity(@SerializedName("text") val text: String? = null) : InlineContent

/**
 * Holds one poll option, under the name link.
 */
data class OptionEntity(val link: PollOptionBlock?)

typealias Poll = PollBlock

/** A vote's answer: the chosen option with its new counts. */
typealias PollVoteResult = PollOptionBlock

/** An object that a feed row links to. */
class FeedObject(val id: String)
