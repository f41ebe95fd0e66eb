package model

/** One block of an article's body as the article screen shows it. */
interface StructuredDescriptionItem {
    /** The poll that this block shows, if it is one. */
    val poll: PollModel? get() = null
}

/** What a tag stands for: a player, a team or a tournament (or nothing). */
interface TagValue

class EmptyTagValue : TagValue

/** Inline content of an article block: text, a link or a caption. */
abstract class TextBase

data class TextFormat(val bold: Boolean = false, val underline: Boolean = false, val italic: Boolean = false) {
    val isBold get() = bold
    val isItalic get() = italic
}

data class LinkModel(val text: String?, val url: String?, val thumbnail: TextFormat?) : TextBase() {
    val link get() = url
    val format get() = thumbnail
}

typealias LinkItem = LinkModel

/** A lead block of bulleted paragraphs. */
data class StructuredDescriptionBlock(val paragraphs: List<ParagraphModel>) : StructuredDescriptionItem

data class CaptionModel(val text: String?) : TextBase()

data class ImageModel(val url: String?)

data class ArticleBlockModel(val type: String? = null, val raw: String? = null, val content: TextBase? = null) : StructuredDescriptionItem

data class ListModel(val type: String?, val style: String?, val items: List<ParagraphModel>) : StructuredDescriptionItem

data class ParagraphModel(val items: List<ArticleBlockModel>) : StructuredDescriptionItem

data class ImageVariantModel(val url: String?, val width: Int, val height: Int, val size: String?) : StructuredDescriptionItem

data class LinkedImageModel(val link: String?, val image: ImageVariantModel?) : StructuredDescriptionItem

data class DugoutModel(val title: String?, val content: String?, val label: String?) : StructuredDescriptionItem

data class TwitterModel(val tweetId: String?, val tweetText: String?) : StructuredDescriptionItem

data class VideoModel(val video: String?) : StructuredDescriptionItem

data class VoteModel(val id: String?) : StructuredDescriptionItem

data class TextBlockModel(val text: String?, val type: String?, val id: String?) : StructuredDescriptionItem

data class YoutubeModel(val url: String?) : StructuredDescriptionItem

/** A poll's option; questionId names its poll, answerId is the option's own id. */
data class PollOption(val id: String, val title: String?, val percentage: Int, val votes: Int, val color: String?, val questionId: String = "") {
    val answerId get() = id
}

data class PollResult(val option: PollOption)

/** A poll block: its options and, once the user has voted, the chosen one. */
data class PollModel(val id: String, val title: String?, val valueList: List<PollOption>, var result: PollResult?) : StructuredDescriptionItem {
    override val poll get() = this

    /** Shows the vote's answer. */
    fun apply(option: PollOption) {
        result = PollResult(option)
    }
}

data class AdModel(val size: ads.AdSize) : StructuredDescriptionItem

data class OptionModel(val link: PollOption?)
