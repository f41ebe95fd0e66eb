/*
 * Converts one GraphQL fragment on a body element between the Apollo response reader or writer and
 * plain Kotlin objects. The companion read builds the outer object from __typename, type, raw and
 * an optional value object. Value.read then tries each type-conditioned variant in turn, so an
 * object normally fills the variant that matches its __typename and leaves the others null. The
 * Poll, BodyList and BodyParagraph variants hand off to named fragments through a Fragments
 * wrapper, while the other variants read their scalar fields directly. Each marshaller writes
 * through the same ResponseField descriptors that the matching read uses, and equals, hashCode and
 * toString cover exactly the constructor properties.
 */
package app.codec

import type.CustomType
import app.type.Size
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one body element as it comes back from the server. __typename, type and raw are non-null
 * strings, and value is null when the response carries no value object. Instances are built by
 * read and turned back into response form by marshaller.
 */
class StructuredBodyFragment(
  val __typename: String,
  val type: String,
  val raw: String,
  val value: Value?
) {
  /**
   * Writes the four outer fields through the companion FIELDS in the same order read consumes
   * them. value goes out as a nested object, and when value is null the safe call passes null in
   * place of a nested marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
    responseWriter.writeString(StructuredBodyFragment.FIELDS[0], __typename)
    responseWriter.writeString(StructuredBodyFragment.FIELDS[1], type)
    responseWriter.writeString(StructuredBodyFragment.FIELDS[2], raw)
    responseWriter.writeObject(StructuredBodyFragment.FIELDS[3], value?.marshaller())
  }

  /**
   * Structural equality over all four properties. value compares through Value.equals, which
   * compares every variant in turn, so two fragments are equal only when their whole nested trees
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is StructuredBodyFragment) return false

    if (__typename != other.__typename) return false

    if (type != other.type) return false

    if (raw != other.raw) return false

    if (value != other.value) return false

    return true
  }

  /**
   * Combines the property hashes with the multiply-by-31 scheme in the same order equals checks
   * them, so equal objects get equal hashes, and a null value adds 0. Int arithmetic wraps
   * silently on overflow. Example: with hashes 1, 2 and 3 and a null value, the steps give 1, 33,
   * 1026 and then 31806.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + raw.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every property, including the nested value through its own toString, so the output
   * grows with the size of the value tree.
   */
  override fun toString(): String =
      "StructuredBodyFragment(__typename=$__typename, type=$type, raw=$raw, value=$value)"

  /**
   * Variant used when the value's runtime type is Poll. It keeps the type name and leaves every
   * other field to PollFragment through the Fragments wrapper.
   */
  class AsPoll(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the wrapped fragment write its fields into the same
     * writer, so the poll's fields sit beside __typename rather than under a separate key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsPoll.FIELDS[0], __typename)
      fragments.marshaller().marshal(responseWriter)
    }

    /**
     * Both the type name and the wrapped fragment must match. Comparing fragments falls through to
     * PollFragment.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsPoll) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    /**
     * Uses the same 31-based combination as the outer class, over the two properties that equals
     * compares.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "AsPoll(__typename=$__typename, fragments=$fragments)"

    /**
     * Wraps the single named fragment that a Poll value spreads, so the variant can read and write
     * it as one unit.
     */
    class Fragments(
      val pollFragment: PollFragment
    ) {
      /**
       * Hands all writing to PollFragment's own marshaller through writeFragment. The wrapper adds
       * no fields of its own.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeFragment(pollFragment.marshaller())

      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (pollFragment != other.pollFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return pollFragment.hashCode()
      }

      override fun toString(): String = "Fragments(pollFragment=$pollFragment)"

      companion object {
        /**
         * A fragment descriptor with no type condition, used only as the key that read passes to
         * readFragment.
         */
        private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads PollFragment from the same reader that is positioned on the value object. The
         * result is asserted non-null, so a null from the reader throws NullPointerException
         * instead of building a wrapper with no fragment.
         */
        fun read(responseReader: ResponseReader): Fragments {
          val pollFragment = responseReader.readFragment<PollFragment>(FIELDS[0]) { reader ->
            PollFragment.read(reader)
          }

          return Fragments(
              pollFragment = pollFragment!!
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the type name before the fragment fields and passes the same reader to
       * Fragments.read. A missing __typename fails the !! assertion with NullPointerException.
       */
      fun read(responseReader: ResponseReader): AsPoll {
        val __typename = responseReader.readString(FIELDS[0])
        val fragments = Fragments.read(responseReader)
        return AsPoll(
            __typename = __typename!!,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Variant for BodyList values. It has the same shape as AsPoll, but its Fragments wrapper
   * carries BodyListFragment.
   */
  class AsBodyList(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Uses the same two-step write as AsPoll: the type name first, then the list fragment's fields
     * into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyList.FIELDS[0], __typename)
      fragments.marshaller().marshal(responseWriter)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyList) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "AsBodyList(__typename=$__typename, fragments=$fragments)"

    /**
     * Holds the BodyListFragment that a BodyList value spreads. Equality and hash come from that
     * fragment alone.
     */
    class Fragments(
      val bodyListFragment: BodyListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeFragment(bodyListFragment.marshaller())

      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (bodyListFragment != other.bodyListFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return bodyListFragment.hashCode()
      }

      override fun toString(): String = "Fragments(bodyListFragment=$bodyListFragment)"

      companion object {
        private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Builds BodyListFragment from the current reader, with no nested object, and asserts that
         * the result is non-null.
         */
        fun read(responseReader: ResponseReader): Fragments {
          val bodyListFragment = responseReader.readFragment<BodyListFragment>(FIELDS[0]) { reader ->
            BodyListFragment.read(reader)
          }

          return Fragments(
              bodyListFragment = bodyListFragment!!
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then the list fragment from the same reader. A null type name
       * throws NullPointerException.
       */
      fun read(responseReader: ResponseReader): AsBodyList {
        val __typename = responseReader.readString(FIELDS[0])
        val fragments = Fragments.read(responseReader)
        return AsBodyList(
            __typename = __typename!!,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Variant for BodyParagraph values, wrapping BodyParagraphFragment in the same way AsPoll wraps
   * PollFragment.
   */
  class AsBodyParagraph(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the type name, then lets the paragraph fragment write its fields beside it in the
     * same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyParagraph.FIELDS[0], __typename)
      fragments.marshaller().marshal(responseWriter)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyParagraph) return false

      if (__typename != other.__typename) return false

      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "AsBodyParagraph(__typename=$__typename, fragments=$fragments)"

    /**
     * Holds the single BodyParagraphFragment. Its equals, hashCode and toString delegate to that
     * fragment.
     */
    class Fragments(
      val bodyParagraphFragment: BodyParagraphFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeFragment(bodyParagraphFragment.marshaller())

      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (bodyParagraphFragment != other.bodyParagraphFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return bodyParagraphFragment.hashCode()
      }

      override fun toString(): String = "Fragments(bodyParagraphFragment=$bodyParagraphFragment)"

      companion object {
        private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Reads the paragraph fragment from the reader positioned on the value object. A null
         * result fails the !! assertion below.
         */
        fun read(responseReader: ResponseReader): Fragments {
          val bodyParagraphFragment =
              responseReader.readFragment<BodyParagraphFragment>(FIELDS[0]) { reader ->
            BodyParagraphFragment.read(reader)
          }

          return Fragments(
              bodyParagraphFragment = bodyParagraphFragment!!
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the variant's type name, then the paragraph fragment from the same reader. Both must
       * be present or the call throws.
       */
      fun read(responseReader: ResponseReader): AsBodyParagraph {
        val __typename = responseReader.readString(FIELDS[0])
        val fragments = Fragments.read(responseReader)
        return AsBodyParagraph(
            __typename = __typename!!,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Variant for BodyImage values. Unlike the three wrapper variants, it reads its own fields
   * directly. source and text are required, while width and height may be null.
   */
  class AsBodyImage(
    val __typename: String,
    val source: String,
    val width: Int?,
    val height: Int?,
    val text: String
  ) {
    /**
     * Writes the five fields in the order FIELDS lists them. A null width or height is passed to
     * writeInt unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyImage.FIELDS[0], __typename)
      responseWriter.writeString(AsBodyImage.FIELDS[1], source)
      responseWriter.writeInt(AsBodyImage.FIELDS[2], width)
      responseWriter.writeInt(AsBodyImage.FIELDS[3], height)
      responseWriter.writeString(AsBodyImage.FIELDS[4], text)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyImage) return false

      if (__typename != other.__typename) return false

      if (source != other.source) return false

      if (width != other.width) return false

      if (height != other.height) return false

      if (text != other.text) return false

      return true
    }

    /**
     * A null width or height adds 0, so a null dimension and a dimension of 0 hash alike. equals
     * still tells the two apart.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + text.hashCode()
      return result
    }

    override fun toString(): String =
        "AsBodyImage(__typename=$__typename, source=$source, width=$width, height=$height, text=$text)"

    companion object {
      /**
       * The fourth argument of each descriptor marks the field as nullable. It is true only for
       * width and height, which matches the nullable properties and the reads that skip the !!
       * assertion.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("source", "source", null, false, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("text", "text", null, false, null)
      )

      /**
       * Reads the fields in FIELDS order. The three required strings are asserted non-null, so a
       * response lacking source or text throws NullPointerException, while a missing width or
       * height stays null.
       */
      fun read(responseReader: ResponseReader): AsBodyImage {
        val __typename = responseReader.readString(FIELDS[0])
        val source = responseReader.readString(FIELDS[1])
        val width = responseReader.readInt(FIELDS[2])
        val height = responseReader.readInt(FIELDS[3])
        val text = responseReader.readString(FIELDS[4])
        return AsBodyImage(
            __typename = __typename!!,
            source = source!!,
            width = width,
            height = height,
            text = text!!
        )
      }
    }
  }

  /**
   * Variant for BodyIframe values: a required source plus optional width and height, with no text
   * field.
   */
  class AsBodyIframe(
    val __typename: String,
    val source: String,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes the four fields in FIELDS order, passing a null width or height through unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyIframe.FIELDS[0], __typename)
      responseWriter.writeString(AsBodyIframe.FIELDS[1], source)
      responseWriter.writeInt(AsBodyIframe.FIELDS[2], width)
      responseWriter.writeInt(AsBodyIframe.FIELDS[3], height)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyIframe) return false

      if (__typename != other.__typename) return false

      if (source != other.source) return false

      if (width != other.width) return false

      if (height != other.height) return false

      return true
    }

    /**
     * Each nullable dimension adds 0 when absent, as in AsBodyImage.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsBodyIframe(__typename=$__typename, source=$source, width=$width, height=$height)"

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("source", "source", null, false, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * source and __typename are asserted non-null. The two dimensions are kept as read, which
       * may be null.
       */
      fun read(responseReader: ResponseReader): AsBodyIframe {
        val __typename = responseReader.readString(FIELDS[0])
        val source = responseReader.readString(FIELDS[1])
        val width = responseReader.readInt(FIELDS[2])
        val height = responseReader.readInt(FIELDS[3])
        return AsBodyIframe(
            __typename = __typename!!,
            source = source!!,
            width = width,
            height = height
        )
      }
    }
  }

  /**
   * Variant for BodyAd values, whose only field besides the type name is the size enum.
   */
  class AsBodyAd(
    val __typename: String,
    val size: Size
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyAd.FIELDS[0], __typename)
      // Writes the enum back as its rawValue string, the same string form that read hands to
      // Size.safeValueOf.
      responseWriter.writeString(AsBodyAd.FIELDS[1], size.rawValue)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyAd) return false

      if (__typename != other.__typename) return false

      if (size != other.size) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + size.hashCode()
      return result
    }

    override fun toString(): String = "AsBodyAd(__typename=$__typename, size=$size)"

    companion object {
      /**
       * size is declared with forEnum, but this class reads and writes it through readString and
       * writeString and converts with Size on each side.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("size", "size", null, false, null)
      )

      fun read(responseReader: ResponseReader): AsBodyAd {
        val __typename = responseReader.readString(FIELDS[0])
        // The raw string is asserted non-null before conversion, so an absent size throws
        // NullPointerException before Size.safeValueOf runs. What safeValueOf returns for an
        // unrecognized string depends on Size.
        val size = Size.safeValueOf(responseReader.readString(FIELDS[1])!!)

        return AsBodyAd(
            __typename = __typename!!,
            size = size
        )
      }
    }
  }

  /**
   * Variant for BodySubtitle values: required text and a required integer level.
   */
  class AsBodySubtitle(
    val __typename: String,
    val text: String,
    val level: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodySubtitle.FIELDS[0], __typename)
      responseWriter.writeString(AsBodySubtitle.FIELDS[1], text)
      // level is a non-null Int here, so this write never passes null.
      responseWriter.writeInt(AsBodySubtitle.FIELDS[2], level)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodySubtitle) return false

      if (__typename != other.__typename) return false

      if (text != other.text) return false

      if (level != other.level) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + text.hashCode()
      // level is an Int, so it is added as is rather than through hashCode. Example: with
      // type-name hash 1 and text hash 2, a level of 3 gives 31 * (31 * 1 + 2) + 3 = 1026.
      result = 31 * result + level
      return result
    }

    override fun toString(): String = "AsBodySubtitle(__typename=$__typename, text=$text, level=$level)"

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forInt("level", "level", null, false, null)
      )

      /**
       * level is read as a nullable Int and asserted non-null, so a missing level throws instead
       * of defaulting to 0.
       */
      fun read(responseReader: ResponseReader): AsBodySubtitle {
        val __typename = responseReader.readString(FIELDS[0])
        val text = responseReader.readString(FIELDS[1])
        val level = responseReader.readInt(FIELDS[2])
        return AsBodySubtitle(
            __typename = __typename!!,
            text = text!!,
            level = level!!
        )
      }
    }
  }

  /**
   * Variant for BodyTwitter values. It keeps only the id, which travels as the ID custom scalar
   * but is held here as a String.
   */
  class AsBodyTwitter(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyTwitter.FIELDS[0], __typename)
      // FIELDS is typed as an array of ResponseField, so the entry is cast back to CustomTypeField
      // for writeCustom. The cast holds because FIELDS[1] is built with forCustomType.
      responseWriter.writeCustom(AsBodyTwitter.FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyTwitter) return false

      if (__typename != other.__typename) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String = "AsBodyTwitter(__typename=$__typename, id=$id)"

    companion object {
      /**
       * id is declared non-nullable and tied to CustomType.ID, which chooses the scalar conversion
       * on both read and write.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      fun read(responseReader: ResponseReader): AsBodyTwitter {
        val __typename = responseReader.readString(FIELDS[0])
        // readCustomType converts the raw value through the reader's adapter for CustomType.ID.
        // The result is asserted non-null because the field is declared non-nullable.
        val id = responseReader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)

        return AsBodyTwitter(
            __typename = __typename!!,
            id = id!!
        )
      }
    }
  }

  /**
   * Variant for BodyInstagram values. url is typed Any? because its runtime class depends on how
   * the URL custom scalar is converted, and it may be null.
   */
  class AsBodyInstagram(
    val __typename: String,
    val url: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyInstagram.FIELDS[0], __typename)
      // A null url is handed to writeCustom as is, since the write side makes no assertion.
      responseWriter.writeCustom(AsBodyInstagram.FIELDS[1] as ResponseField.CustomTypeField, url)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyInstagram) return false

      if (__typename != other.__typename) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AsBodyInstagram(__typename=$__typename, url=$url)"

    companion object {
      /**
       * url is the only custom-scalar field in this file marked nullable, which matches the
       * missing !! in read.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("url", "url", null, true, CustomType.URL, null)
      )

      fun read(responseReader: ResponseReader): AsBodyInstagram {
        val __typename = responseReader.readString(FIELDS[0])
        // The converted url keeps whatever type the URL adapter produces. Only __typename is
        // asserted below.
        val url = responseReader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)

        return AsBodyInstagram(
            __typename = __typename!!,
            url = url
        )
      }
    }
  }

  /**
   * Variant for BodyYoutube values. It has the same fields as AsBodyIframe but is a separate
   * class, so an iframe and a video with identical data never compare equal.
   */
  class AsBodyYoutube(
    val __typename: String,
    val source: String,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes the four fields in FIELDS order, exactly as AsBodyIframe does, but through this
     * class's own descriptors.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyYoutube.FIELDS[0], __typename)
      responseWriter.writeString(AsBodyYoutube.FIELDS[1], source)
      responseWriter.writeInt(AsBodyYoutube.FIELDS[2], width)
      responseWriter.writeInt(AsBodyYoutube.FIELDS[3], height)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyYoutube) return false

      if (__typename != other.__typename) return false

      if (source != other.source) return false

      if (width != other.width) return false

      if (height != other.height) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsBodyYoutube(__typename=$__typename, source=$source, width=$width, height=$height)"

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("source", "source", null, false, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * source and __typename must be present, while width and height may come back null.
       */
      fun read(responseReader: ResponseReader): AsBodyYoutube {
        val __typename = responseReader.readString(FIELDS[0])
        val source = responseReader.readString(FIELDS[1])
        val width = responseReader.readInt(FIELDS[2])
        val height = responseReader.readInt(FIELDS[3])
        return AsBodyYoutube(
            __typename = __typename!!,
            source = source!!,
            width = width,
            height = height
        )
      }
    }
  }

  /**
   * The nested image object of a BodyLinkedImage. It carries the same fields as AsBodyImage but is
   * read as a separate object under the image key, not as a type-conditioned variant.
   */
  class Image(
    val __typename: String,
    val source: String,
    val width: Int?,
    val height: Int?,
    val text: String
  ) {
    /**
     * Writes into the writer opened for the image object, so these fields land under the image key
     * of the parent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(Image.FIELDS[0], __typename)
      responseWriter.writeString(Image.FIELDS[1], source)
      responseWriter.writeInt(Image.FIELDS[2], width)
      responseWriter.writeInt(Image.FIELDS[3], height)
      responseWriter.writeString(Image.FIELDS[4], text)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Image) return false

      if (__typename != other.__typename) return false

      if (source != other.source) return false

      if (width != other.width) return false

      if (height != other.height) return false

      if (text != other.text) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + text.hashCode()
      return result
    }

    override fun toString(): String =
        "Image(__typename=$__typename, source=$source, width=$width, height=$height, text=$text)"

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("source", "source", null, false, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("text", "text", null, false, null)
      )

      /**
       * Reads from the sub-reader that readObject supplies. Missing source or text throws, and
       * null dimensions are kept.
       */
      fun read(responseReader: ResponseReader): Image {
        val __typename = responseReader.readString(FIELDS[0])
        val source = responseReader.readString(FIELDS[1])
        val width = responseReader.readInt(FIELDS[2])
        val height = responseReader.readInt(FIELDS[3])
        val text = responseReader.readString(FIELDS[4])
        return Image(
            __typename = __typename!!,
            source = source!!,
            width = width,
            height = height,
            text = text!!
        )
      }
    }
  }

  /**
   * Variant for BodyLinkedImage values: a required link target and a required nested Image.
   */
  class AsBodyLinkedImage(
    val __typename: String,
    val href: String,
    val image: Image
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(AsBodyLinkedImage.FIELDS[0], __typename)
      responseWriter.writeString(AsBodyLinkedImage.FIELDS[1], href)
      // The image is written as a nested object under its own field, unlike the wrapper variants,
      // which write their fragment fields into the parent.
      responseWriter.writeObject(AsBodyLinkedImage.FIELDS[2], image.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsBodyLinkedImage) return false

      if (__typename != other.__typename) return false

      if (href != other.href) return false

      if (image != other.image) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + href.hashCode()
      result = 31 * result + image.hashCode()
      return result
    }

    override fun toString(): String = "AsBodyLinkedImage(__typename=$__typename, href=$href, image=$image)"

    companion object {
      /**
       * image is a non-nullable object field, so read asserts the result of readObject with !!.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("href", "href", null, false, null),
          ResponseField.forObject("image", "image", null, false, null)
      )

      fun read(responseReader: ResponseReader): AsBodyLinkedImage {
        val __typename = responseReader.readString(FIELDS[0])
        val href = responseReader.readString(FIELDS[1])
        // readObject opens the image object and passes a sub-reader to Image.read, so Image's
        // FIELDS are resolved inside that object rather than on the value.
        val image = responseReader.readObject<Image>(FIELDS[2]) { reader ->
          Image.read(reader)
        }

        return AsBodyLinkedImage(
            __typename = __typename!!,
            href = href!!,
            image = image!!
        )
      }
    }
  }

  /**
   * Holds the polymorphic value of a body element: the runtime __typename plus one nullable
   * property per possible member type. Which property is filled depends on the type conditions in
   * FIELDS, and nothing in the constructor requires exactly one to be set.
   */
  class Value(
    val __typename: String,
    val asPoll: AsPoll?,
    val asBodyList: AsBodyList?,
    val asBodyParagraph: AsBodyParagraph?,
    val asBodyImage: AsBodyImage?,
    val asBodyIframe: AsBodyIframe?,
    val asBodyAd: AsBodyAd?,
    val asBodySubtitle: AsBodySubtitle?,
    val asBodyTwitter: AsBodyTwitter?,
    val asBodyInstagram: AsBodyInstagram?,
    val asBodyYoutube: AsBodyYoutube?,
    val asBodyLinkedImage: AsBodyLinkedImage?
  ) {
    /**
     * Writes __typename and then asks each variant to write itself as a fragment into the same
     * writer. Absent variants pass null through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeString(Value.FIELDS[0], __typename)
      responseWriter.writeFragment(asPoll?.marshaller())
      responseWriter.writeFragment(asBodyList?.marshaller())
      responseWriter.writeFragment(asBodyParagraph?.marshaller())
      responseWriter.writeFragment(asBodyImage?.marshaller())
      responseWriter.writeFragment(asBodyIframe?.marshaller())
      responseWriter.writeFragment(asBodyAd?.marshaller())
      responseWriter.writeFragment(asBodySubtitle?.marshaller())
      responseWriter.writeFragment(asBodyTwitter?.marshaller())
      responseWriter.writeFragment(asBodyInstagram?.marshaller())
      responseWriter.writeFragment(asBodyYoutube?.marshaller())
      responseWriter.writeFragment(asBodyLinkedImage?.marshaller())

    }

    /**
     * Compares the type name and all eleven variant properties. Because unmatched variants are
     * null on both sides, equality in practice hinges on the one filled variant.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Value) return false

      if (__typename != other.__typename) return false

      if (asPoll != other.asPoll) return false

      if (asBodyList != other.asBodyList) return false

      if (asBodyParagraph != other.asBodyParagraph) return false

      if (asBodyImage != other.asBodyImage) return false

      if (asBodyIframe != other.asBodyIframe) return false

      if (asBodyAd != other.asBodyAd) return false

      if (asBodySubtitle != other.asBodySubtitle) return false

      if (asBodyTwitter != other.asBodyTwitter) return false

      if (asBodyInstagram != other.asBodyInstagram) return false

      if (asBodyYoutube != other.asBodyYoutube) return false

      if (asBodyLinkedImage != other.asBodyLinkedImage) return false

      return true
    }

    /**
     * Each absent variant adds 0. With all eleven null, the hash is the type name's hash
     * multiplied by 31 eleven times, wrapping on overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asPoll?.hashCode() ?: 0)
      result = 31 * result + (asBodyList?.hashCode() ?: 0)
      result = 31 * result + (asBodyParagraph?.hashCode() ?: 0)
      result = 31 * result + (asBodyImage?.hashCode() ?: 0)
      result = 31 * result + (asBodyIframe?.hashCode() ?: 0)
      result = 31 * result + (asBodyAd?.hashCode() ?: 0)
      result = 31 * result + (asBodySubtitle?.hashCode() ?: 0)
      result = 31 * result + (asBodyTwitter?.hashCode() ?: 0)
      result = 31 * result + (asBodyInstagram?.hashCode() ?: 0)
      result = 31 * result + (asBodyYoutube?.hashCode() ?: 0)
      result = 31 * result + (asBodyLinkedImage?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists every variant, so most of the output is null entries for the types that did not match.
     */
    override fun toString(): String =
        "Value(__typename=$__typename, asPoll=$asPoll, asBodyList=$asBodyList, asBodyParagraph=$asBodyParagraph, asBodyImage=$asBodyImage, asBodyIframe=$asBodyIframe, asBodyAd=$asBodyAd, asBodySubtitle=$asBodySubtitle, asBodyTwitter=$asBodyTwitter, asBodyInstagram=$asBodyInstagram, asBodyYoutube=$asBodyYoutube, asBodyLinkedImage=$asBodyLinkedImage)"

    companion object {
      /**
       * Entry 0 reads the type name. Entries 1 to 11 are fragment descriptors, each with a type
       * condition naming one GraphQL type, and their positions match the indices used in read.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("Poll")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyList")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyParagraph")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyImage")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyIframe")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyAd")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodySubtitle")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyTwitter")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyInstagram")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyYoutube")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("BodyLinkedImage"))))
      )

      /**
       * Reads __typename first, then offers each type-conditioned fragment to the reader in turn.
       * The reader runs a variant's read only when its condition matches the object's type name,
       * and otherwise yields null for that variant. Example: for an object whose __typename is
       * BodyAd, only asBodyAd is filled and the other ten stay null.
       */
      fun read(responseReader: ResponseReader): Value {
        val __typename = responseReader.readString(FIELDS[0])
        val asPoll = responseReader.readFragment<AsPoll>(FIELDS[1]) { reader ->
          AsPoll.read(reader)
        }

        val asBodyList = responseReader.readFragment<AsBodyList>(FIELDS[2]) { reader ->
          AsBodyList.read(reader)
        }

        val asBodyParagraph = responseReader.readFragment<AsBodyParagraph>(FIELDS[3]) { reader ->
          AsBodyParagraph.read(reader)
        }

        val asBodyImage = responseReader.readFragment<AsBodyImage>(FIELDS[4]) { reader ->
          AsBodyImage.read(reader)
        }

        val asBodyIframe = responseReader.readFragment<AsBodyIframe>(FIELDS[5]) { reader ->
          AsBodyIframe.read(reader)
        }

        val asBodyAd = responseReader.readFragment<AsBodyAd>(FIELDS[6]) { reader ->
          AsBodyAd.read(reader)
        }

        val asBodySubtitle = responseReader.readFragment<AsBodySubtitle>(FIELDS[7]) { reader ->
          AsBodySubtitle.read(reader)
        }

        val asBodyTwitter = responseReader.readFragment<AsBodyTwitter>(FIELDS[8]) { reader ->
          AsBodyTwitter.read(reader)
        }

        val asBodyInstagram = responseReader.readFragment<AsBodyInstagram>(FIELDS[9]) { reader ->
          AsBodyInstagram.read(reader)
        }

        val asBodyYoutube = responseReader.readFragment<AsBodyYoutube>(FIELDS[10]) { reader ->
          AsBodyYoutube.read(reader)
        }

        // Adding a member type needs a new FIELDS entry, a new property and a read call here at
        // the matching index. A mismatched index would test the wrong type condition.
        val asBodyLinkedImage = responseReader.readFragment<AsBodyLinkedImage>(FIELDS[11]) { reader ->
          AsBodyLinkedImage.read(reader)
        }

        // Only __typename is asserted non-null. Every variant may be null, including all of them
        // when no condition matches.
        return Value(
            __typename = __typename!!,
            asPoll = asPoll,
            asBodyList = asBodyList,
            asBodyParagraph = asBodyParagraph,
            asBodyImage = asBodyImage,
            asBodyIframe = asBodyIframe,
            asBodyAd = asBodyAd,
            asBodySubtitle = asBodySubtitle,
            asBodyTwitter = asBodyTwitter,
            asBodyInstagram = asBodyInstagram,
            asBodyYoutube = asBodyYoutube,
            asBodyLinkedImage = asBodyLinkedImage
        )
      }
    }
  }

  companion object {
    /**
     * Holds the fragment text used with queries that select this shape. trimMargin strips
     * everything up to and including each leading | marker. It spreads PollFragment,
     * BodyListFragment and BodyParagraphFragment, so those definitions must be sent with it. Its
     * selections must stay in step with the FIELDS arrays and read methods above.
     */
    val FRAGMENT_DEFINITION: String = """fragment StructuredBodyFragment on BodyTopElement {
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
  |}""".trimMargin()

    /**
     * value is the only nullable top-level field. The other three are asserted non-null in read.
     */
    private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("raw", "raw", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
    )

    /**
     * Reads the three strings, then the value object, in FIELDS order. A missing __typename, type
     * or raw throws NullPointerException. A null value object yields a fragment whose value is
     * null without Value.read being called.
     */
    fun read(responseReader: ResponseReader): StructuredBodyFragment {
      val __typename = responseReader.readString(FIELDS[0])
      val type = responseReader.readString(FIELDS[1])
      val raw = responseReader.readString(FIELDS[2])
      val value = responseReader.readObject<Value>(FIELDS[3]) { reader ->
        Value.read(reader)
      }

      return StructuredBodyFragment(
          __typename = __typename!!,
          type = type!!,
          raw = raw!!,
          value = value
      )
    }
  }
}
