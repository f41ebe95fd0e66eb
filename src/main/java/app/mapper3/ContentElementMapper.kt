/*
 * Turns article codec fragments into block entities and then into display items, in two stages.
 * The public list functions build BlockBodyEntity records from body entries through mapElement, or
 * from description entries through mapStructuredElement. Each record carries the fragment's type
 * name, its raw text and a typed block value. map() later turns one such entity into a
 * StructuredDescriptionItem by checking the block's runtime type and handing it to one of the
 * injected mappers. Paragraph and list text in both paths goes through mapSpan and mapLinkTarget,
 * and the class keeps no mutable state between calls.
 */
package app.mapper3

import ads.AdSize
import app.codec.ArticleBody
import app.codec.BodyListFragment
import app.codec.BodyParagraphFragment
import app.codec.NewsBodyFragment
import app.codec.SpanFragment
import app.codec.StructuredBodyFragment
import app.codec.StructuredBodyFragment.AsBodyAd
import app.codec.StructuredBodyFragment.AsBodyIframe
import app.codec.StructuredBodyFragment.AsBodyImage
import app.codec.StructuredBodyFragment.AsBodyInstagram
import app.codec.StructuredBodyFragment.AsBodyLinkedImage
import app.codec.StructuredBodyFragment.AsBodySubtitle
import app.codec.StructuredBodyFragment.AsBodyTwitter
import app.codec.StructuredBodyFragment.AsBodyYoutube
import app.codec.StructuredDescriptionFragment
import app.tag.model.AdEntity
import app.tag.model.BlockBodyEntity
import app.tag.model.BlockElementEntity
import app.tag.model.DugoutBlock
import app.tag.model.EmptyBlock
import app.tag.model.IframeBlock
import app.tag.model.ImageBlock
import app.tag.model.InlineContent
import app.tag.model.InlineLink
import app.tag.model.InlineText
import app.tag.model.InstagramBlock
import app.tag.model.LinkFlags
import app.tag.model.LinkedImageBlock
import app.tag.model.ListBlock
import app.tag.model.ParagraphBlock
import app.tag.model.PollBlock
import app.tag.model.SubtitleBlock
import app.tag.model.TwitterBlock
import app.tag.model.YoutubeBlock
import base.BaseMapper as Mapper
import model.ArticleBlockModel
import model.StructuredDescriptionItem
import schema.Size

/**
 * Only the branches in map() decide which mapper gets which block type, so read those branches
 * rather than the field names; for example, TwitterBlock goes to twitterMapper, a StatsMapper.
 */
class ContentElementMapper(
  private val bulletMapper: BulletMapper,
  private val imageMapper: ImageVariantMapper,
  private val paragraphMapper: ParagraphMapper,
  private val subtitleMapper: SubtitleMapper,
  private val iframeMapper: TextBlockMapper,
  private val dugoutMapper: DugoutMapper,
  private val youtubeMapper: YoutubeMapper,
  private val twitterMapper: StatsMapper,
  private val pollMapper: PollMapper,
  private val instagramMapper: VideoMapper,
  private val adMapper: AdMapper,
  private val linkedImageMapper: ImageMapper,
  private val unknownMapper: VoteMapper,
) : Mapper<BlockBodyEntity, StructuredDescriptionItem>() {
  /**
   * Only Size.LARGE becomes AdSize.LARGE, and every other size value falls to SMALL; a null ad
   * gives null, which leaves the entity's value null.
   */
  private fun mapAdSize(ad: AsBodyAd?): AdEntity? {
    return if (ad != null) {
      AdEntity(
        when (ad.size) {
          Size.LARGE -> AdSize.LARGE
          else -> AdSize.SMALL
        }
      )
    } else {
      null
    }
  }

  /**
   * The span's type enum becomes its name string, and its content goes through mapLinkTarget, so a
   * span with neither a link nor inline text gets a null value.
   */
  private fun mapSpan(span: SpanFragment): BlockElementEntity =
    BlockElementEntity(
      type = span.type.name,
      raw = span.raw,
      value = span.value.content.mapLinkTarget()
    )

  /**
   * Type and style are stored as enum names, and each item becomes a ParagraphBlock whose elements
   * are its spans in order; a null fragment yields null.
   */
  private fun mapBulletList(list: BodyListFragment?): ListBlock? {
    return list?.let {
      ListBlock(
        type = it.type.name,
        style = it.style.name,
        items = it.items.map { item ->
          ParagraphBlock(
            elements = item.elements.map { element ->
              mapSpan(element.content.span)
            }
          )
        }
      )
    }
  }

  /**
   * Description fragments only recognise a body list, a paragraph or a poll, checked in that
   * order, and anything else gets an EmptyBlock; a null fragment gives no entity at all.
   */
  private fun mapStructuredElement(fragment: StructuredDescriptionFragment?): BlockBodyEntity? =
    fragment?.let {
      BlockBodyEntity(
        name = it.type,
        raw = it.raw,
        value = when {
          // If bodyList is present but the wrapped list fragment inside it is null, the value
          // becomes null rather than an EmptyBlock, and map() later turns that into an empty
          // ArticleBlockModel.
          it.fragments?.bodyList != null -> mapBulletList(it.fragments?.bodyList?.wrapper?.bodyListFragment)
          it.fragments?.paragraph != null -> mapDugout(it.fragments?.paragraph?.wrapper?.bodyParagraphFragment)
          it.fragments?.poll != null -> pollMapper.mapPoll(it.fragments?.poll?.wrapper?.pollFragment)
          else -> EmptyBlock()
        }
      )
    }


  /**
   * A link wins over inline text when both are set, and missing flags default to false, so a link
   * without flags gets opensInNewTab = false and nofollow = false.
   */
  private fun SpanFragment.Content?.mapLinkTarget(): InlineContent? {
    return when {
      this?.link != null -> {
        InlineLink(
          text = this.link.text,
          href = this.link.href,
          flags = LinkFlags(
            opensInNewTab = this.link.flags?.opensInNewTab ?: false,
            nofollow = this.link.flags?.nofollow ?: false
          ),
        )
      }

      this?.inlineText != null -> InlineText(
        text = this.inlineText.text,
        flags = LinkFlags(
          opensInNewTab = this.inlineText.flags?.opensInNewTab ?: false,
          nofollow = this.inlineText.flags?.nofollow ?: false
        )
      )

      else -> null
    }
  }

  /**
   * Missing dimensions become 0; for example, width null and height 300 give an IframeBlock with
   * width 0 and height 300.
   */
  private fun mapImage(iframe: AsBodyIframe?): IframeBlock? {
    return if (iframe != null) {
      IframeBlock(
        source = iframe.source,
        width = iframe.width ?: 0,
        height = iframe.height ?: 0
      )
    } else {
      null
    }
  }

  /**
   * Builds an ImageBlock from a body image, using the image text as alt and 0 for a missing width
   * or height.
   */
  private fun mapVideo(image: AsBodyImage?): ImageBlock? =
    image?.let { ImageBlock(alt = it.text, w = it.width ?: 0, h = it.height ?: 0, source = it.source) }

  /**
   * A null url stays null instead of becoming the string "null", because of the safe call.
   */
  private fun mapText(instagram: AsBodyInstagram?): InstagramBlock? =
    instagram?.let { InstagramBlock(url = it.url?.toString()) }

  /**
   * Body fragments keep their type name and raw text, and the value comes from the first typed
   * variant that is set; only a null fragment makes this return null, so an entity can still carry
   * a null value.
   */
  private fun mapElement(fragment: StructuredBodyFragment?): BlockBodyEntity? =
    fragment?.let {
      BlockBodyEntity(
        name = it.type,
        raw = it.raw,
        value = when {
          // The checks run in a fixed order, so if a value has several variants set, the earliest
          // branch here decides the block type.
          it.value?.asBodyIframe != null -> mapImage(it.value?.asBodyIframe)
          it.value?.asBodyInstagram != null -> mapText(it.value?.asBodyInstagram)
          it.value?.asBodyTwitter != null -> mapHeading(it.value?.asBodyTwitter)
          it.value?.asBodySubtitle != null -> mapTwitter(it.value?.asBodySubtitle)
          it.value?.asBodyLinkedImage != null -> mapQuote(it.value?.asBodyLinkedImage)
          it.value?.asBodyImage != null -> mapVideo(it.value?.asBodyImage)
          it.value?.asBodyYoutube != null -> mapYoutube(it.value?.asBodyYoutube)
          it.value?.asBodyAd != null -> mapAdSize(it.value?.asBodyAd)
          it.value?.asBodyList != null -> mapBulletList(it.value?.asBodyList?.fragments?.bodyListFragment)
          it.value?.asBodyParagraph != null -> mapDugout(it.value?.asBodyParagraph?.fragments?.bodyParagraphFragment)
          it.value?.asPoll != null -> pollMapper.mapPoll(it.value?.asPoll?.fragments?.pollFragment)
          else -> EmptyBlock()
        }
      )
    }

  /**
   * The image block gets the image's alt text, size and source.
   */
  private fun mapQuote(linkedImage: AsBodyLinkedImage?): LinkedImageBlock? =
    linkedImage?.let {
      LinkedImageBlock(
        href = it.href,
        imageBlock = ImageBlock(alt = it.image.text, w = it.image.width ?: 0, h = it.image.height ?: 0, source = it.image.source)
      )
    }


  /**
   * Builds a ParagraphBlock from a body paragraph fragment by mapping each element's span in
   * order; a null fragment gives null.
   */
  private fun mapDugout(paragraph: BodyParagraphFragment?): ParagraphBlock? {
    return paragraph?.let {
      ParagraphBlock(
        elements = it.elements.map { element -> mapSpan(element.content.span) }
      )
    }
  }


  /**
   * Builds a SubtitleBlock from a body subtitle, copying its text and level.
   */
  private fun mapTwitter(subtitle: AsBodySubtitle?): SubtitleBlock? =
    subtitle?.let { SubtitleBlock(text = it.text, level = it.level) }


  /**
   * A tweet without an id yields null, so its entity is kept but carries no block.
   */
  private fun mapHeading(twitter: AsBodyTwitter?): TwitterBlock? =
    twitter?.let { it.id?.let { id -> TwitterBlock(id = id) } }


  /**
   * Missing YouTube dimensions default to 0, as they do for iframes and images.
   */
  private fun mapYoutube(youtube: AsBodyYoutube?): YoutubeBlock? =
    youtube?.let { YoutubeBlock(source = it.source, width = it.width ?: 0, height = it.height ?: 0) }

  /**
   * Entries are kept in input order, and an entry is dropped only when it has no structured body
   * fragment.
   */
  fun mapStructuredBody(structuredBody: List<ArticleBody.BodyEntry>): List<BlockBodyEntity> {
    return mutableListOf<BlockBodyEntity>().apply {
      structuredBody.forEach {
        mapElement(it.fragments?.structuredBodyFragment)?.let { e ->
          this.add(e)
        }
      }
    }
  }

  /**
   * A null list gives an empty list, and description entries without a structured description
   * fragment are skipped.
   */
  fun mapSummaryElements(list: List<ArticleBody.DescriptionEntry>?): List<BlockBodyEntity> {
    return list?.let {
      mutableListOf<BlockBodyEntity>().apply {
        it.forEach {
          mapStructuredElement(it.fragments?.structuredDescriptionFragment)?.let { e ->
            this.add(e)
          }
        }
      }
    } ?: emptyList()
  }

  /**
   * Like mapStructuredBody, but it accepts a null list, which gives an empty result, and null
   * entries, which are skipped.
   */
  fun mapAdElements(list: List<NewsBodyFragment.StructuredBody?>?): List<BlockBodyEntity> {
    return list?.let {
      mutableListOf<BlockBodyEntity>().apply {
        it.forEach {
          mapElement(it?.fragments?.structuredBodyFragment)?.let { e ->
            this.add(e)
          }
        }
      }
    } ?: emptyList<BlockBodyEntity>()
  }

  /**
   * Runs description fragments through mapStructuredElement, skipping null entries and returning
   * an empty list for a null input.
   */
  fun mapLinkedImages(list: List<NewsBodyFragment.StructuredDescription?>?): List<BlockBodyEntity> {
    return list?.let {
      mutableListOf<BlockBodyEntity>().apply {
        it.forEach {
          mapStructuredElement(it?.fragments?.structuredDescriptionFragment)?.let { e ->
            this.add(e)
          }
        }
      }
    } ?: emptyList()
  }

  /**
   * Dispatches on the runtime class of the entity's value; a block type without a branch falls
   * through to an empty ArticleBlockModel.
   */
  override fun map(input: BlockBodyEntity?): StructuredDescriptionItem? {
    // A null input or a null value matches no type check, so the result is an empty
    // ArticleBlockModel, never null.
    return when (val block = input?.value) {
      is ListBlock -> bulletMapper.convert(block)

      is ImageBlock -> imageMapper.convert(block)
      is ParagraphBlock -> paragraphMapper.convert(block)
      is SubtitleBlock -> subtitleMapper.convert(block)
      is YoutubeBlock -> youtubeMapper.convert(block)
      is IframeBlock -> iframeMapper.convert(block)
      is DugoutBlock -> dugoutMapper.convert(block)
      is TwitterBlock -> twitterMapper.convert(block)
      is PollBlock -> pollMapper.convert(block)
      // The Instagram mapper receives the whole entity, not only its block.
      is InstagramBlock -> instagramMapper.convert(input)
      is AdEntity -> adMapper.convert(block)
      is LinkedImageBlock -> linkedImageMapper.convert(block)
      is EmptyBlock -> unknownMapper.convert(block)
      else -> ArticleBlockModel()
    }
  }
}
