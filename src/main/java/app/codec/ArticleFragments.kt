/*
 * Converts the article body's GraphQL fragments between Apollo response readers and plain data
 * classes, and back through marshallers. Each class keeps a private FIELDS array in its companion,
 * and its map or read function and its marshaller use the same indices. The data nests from
 * StructuredDescriptionFragment through Value's type-conditioned spreads into PollFragment,
 * BodyListFragment or BodyParagraphFragment. The list and paragraph fragments hold SpanElement
 * items, which carry SpanFragment, which resolves to a link or plain text. Enum fields are kept as
 * raw strings wrapped in EnumValue and are written back as those strings.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// The article body's fragments (BodyTopElement, BodyList, BodyParagraph, BodyParagraphElement, Poll).

/** A schema enum value read by its raw name. */
data class EnumValue(val name: String)

/**
 * Each call builds a new descriptor for the required __typename string field. Every FIELDS array
 * starts with one.
 */
private fun typename() = ResponseField.forString("__typename", "__typename", null, false, null)
/**
 * Builds a fragment-spread descriptor keyed on __typename. With no types it carries no condition.
 * With types it carries a type condition naming them: spread("Poll") targets objects whose
 * __typename is Poll.
 */
private fun spread(vararg types: String) =
    ResponseField.forFragment("__typename", "__typename", if (types.isEmpty()) null else listOf(ResponseField.Condition.typeCondition(arrayOf(*types))))

/** fragment SpanFragment on BodyParagraphElement: one inline element, a text or a link. */
data class SpanFragment(val __typename: String, val type: EnumValue, val raw: String, val value: Value) {
    /**
     * The link options. Both are optional booleans, and map reads them in FIELDS order.
     */
    data class Flags(val opensInNewTab: Boolean?, val nofollow: Boolean?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeBoolean(FIELDS[0], opensInNewTab); w.writeBoolean(FIELDS[1], nofollow) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forBoolean("opensInNewTab", "opensInNewTab", null, true, null),
                ResponseField.forBoolean("nofollow", "nofollow", null, true, null))
            fun map(reader: ResponseReader) = Flags(reader.readBoolean(FIELDS[0]), reader.readBoolean(FIELDS[1]))
        }
    }

    /**
     * Link and InlineText each carry their own text and flags. Value.map builds only one of them
     * for a given typename.
     */
    data class Link(val text: String, val href: String, val flags: Flags?)
    data class InlineText(val text: String, val flags: Flags?)
    /**
     * At most one of link and inlineText is set, according to the __typename that Value.map read.
     */
    data class Content(val link: Link?, val inlineText: InlineText?)

    data class Value(val __typename: String, val content: Content?) {
        /**
         * Writes text from the link if present, otherwise from the inline text. href is written
         * only for a link, and flags come from whichever branch exists. A null content writes
         * nulls for all three.
         */
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            w.writeString(FIELDS[1], content?.link?.text ?: content?.inlineText?.text)
            w.writeString(FIELDS[2], content?.link?.href)
            w.writeObject(FIELDS[3], (content?.link?.flags ?: content?.inlineText?.flags)?.marshaller())
        }
        companion object {
            private val FIELDS = arrayOf(typename(),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forString("href", "href", null, true, null),
                ResponseField.forObject("flags", "flags", null, true, null))

            /** A BodyLink is a link; a BodyText is plain text. */
            fun map(reader: ResponseReader): Value {
                // Reads __typename first because it decides which branch to build. text, href and
                // flags are read for every type.
                val typename = reader.readString(FIELDS[0])!!
                val text = reader.readString(FIELDS[1])
                val href = reader.readString(FIELDS[2])
                val flags = reader.readObject(FIELDS[3]) { Flags.map(it) }
                // A missing text or href becomes an empty string. An unknown typename gives null
                // content but keeps the typename. For example, "BodyText" with text "Hi" and href
                // null yields Content(null, InlineText("Hi", flags)).
                val content = when (typename) {
                    "BodyLink" -> Content(Link(text.orEmpty(), href.orEmpty(), flags), null)
                    "BodyText" -> Content(null, InlineText(text.orEmpty(), flags))
                    else -> null
                }
                return Value(typename, content)
            }
        }
    }

    /**
     * Writes the enum type as its raw name string, as it was read.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeString(FIELDS[1], type.name)
        w.writeString(FIELDS[2], raw)
        w.writeObject(FIELDS[3], value.marshaller())
    }

    companion object {
        /**
         * type, raw and value are non-null descriptors. map forces each one with !!, so a missing
         * value throws.
         */
        private val FIELDS = arrayOf(typename(),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forString("raw", "raw", null, false, null),
            ResponseField.forObject("value", "value", null, false, null))

        fun map(reader: ResponseReader) = SpanFragment(
            reader.readString(FIELDS[0])!!,
            EnumValue(reader.readString(FIELDS[1])!!),
            reader.readString(FIELDS[2])!!,
            reader.readObject(FIELDS[3]) { Value.map(it) }!!)

        /**
         * The value selection asks for text and flags on both BodyText and BodyLink, and for href
         * only on BodyLink. This matches what Value.map expects.
         */
        const val FRAGMENT_DEFINITION = """fragment SpanFragment on BodyParagraphElement {
  __typename
  type
  raw
  value {
    __typename
    ... on BodyText { text flags { __typename opensInNewTab nofollow } }
    ... on BodyLink { text href flags { __typename opensInNewTab nofollow } }
  }
}"""
    }
}

/** A paragraph or list item's element: the SpanFragment spread on it. */
data class SpanElement(val __typename: String, val content: Content) {
    /**
     * Wraps the spread SpanFragment that every element carries.
     */
    data class Content(val span: SpanFragment)

    /**
     * writeFragment puts the span's fields into this same element object instead of nesting them
     * under a key, just as they were spread when read.
     */
    fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeFragment(content.span.marshaller()) }

    companion object {
        /**
         * The spread has no type condition, so the SpanFragment fields are read on every element.
         */
        private val FIELDS = arrayOf(typename(), spread())
        /**
         * The spread result is forced with !!, so an element whose SpanFragment fields cannot be
         * read throws here.
         */
        fun map(reader: ResponseReader) = SpanElement(reader.readString(FIELDS[0])!!, Content(reader.readFragment(FIELDS[1]) { SpanFragment.map(it) }!!))
    }
}

/**
 * Shared by paragraphs and list items. A null list becomes an empty list, and null items are
 * dropped, so the result holds only mapped elements, in response order.
 */
private fun readElements(reader: ResponseReader, field: ResponseField): List<SpanElement> =
    reader.readList(field) { item -> item.readObject { SpanElement.map(it) } }.orEmpty().filterNotNull()

/** fragment BodyParagraphFragment on BodyParagraph */
data class BodyParagraphFragment(val __typename: String, val elements: List<SpanElement>) {
    // Writes __typename and then the elements list. Each element goes through its own marshaller,
    // in list order.
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeList(FIELDS[1], elements) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
    }

    companion object {
        /**
         * elements is a non-null list descriptor, yet read still treats a null list as empty
         * through readElements.
         */
        private val FIELDS = arrayOf(typename(), ResponseField.forList("elements", "elements", null, false, null))
        fun read(reader: ResponseReader) = BodyParagraphFragment(reader.readString(FIELDS[0])!!, readElements(reader, FIELDS[1]))
        const val FRAGMENT_DEFINITION = """fragment BodyParagraphFragment on BodyParagraph {
  __typename
  elements { __typename ...SpanFragment }
}"""
    }
}

/** fragment BodyListFragment on BodyList: a bulleted or numbered list of paragraphs. */
data class BodyListFragment(val __typename: String, val type: EnumValue, val style: EnumValue, val items: List<Item>) {
    /**
     * A list item holds its own elements, read with the same helper as a paragraph.
     */
    data class Item(val __typename: String, val elements: List<SpanElement>) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            w.writeList(FIELDS[1], elements) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
        }
        companion object {
            private val FIELDS = arrayOf(typename(), ResponseField.forList("elements", "elements", null, false, null))
            fun map(reader: ResponseReader) = Item(reader.readString(FIELDS[0])!!, readElements(reader, FIELDS[1]))
        }
    }

    /**
     * type and style go back out as their raw enum names, and then each item is written with its
     * own marshaller.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeString(FIELDS[1], type.name)
        w.writeString(FIELDS[2], style.name)
        w.writeList(FIELDS[3], items) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
    }

    companion object {
        private val FIELDS = arrayOf(typename(),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forEnum("style", "style", null, false, null),
            ResponseField.forList("items", "items", null, false, null))

        /**
         * type and style are forced with !!. Null items are dropped from the list, and a null list
         * gives no items.
         */
        fun read(reader: ResponseReader) = BodyListFragment(
            reader.readString(FIELDS[0])!!,
            EnumValue(reader.readString(FIELDS[1])!!),
            EnumValue(reader.readString(FIELDS[2])!!),
            reader.readList(FIELDS[3]) { item -> item.readObject { Item.map(it) } }.orEmpty().filterNotNull())

        const val FRAGMENT_DEFINITION = """fragment BodyListFragment on BodyList {
  __typename
  type
  style
  items { __typename elements { __typename ...SpanFragment } }
}"""
    }
}

/** fragment PollFragment on Poll: the question, its options and the user's vote. */
data class PollFragment(val __typename: String, val id: String, val title: String, val options: List<Option>, val votedOptionId: String?) {
    /**
     * votesCount and percents are required ints. map forces them with !!, so a missing value
     * throws.
     */
    data class Option(val __typename: String, val id: String, val text: String, val votesCount: Int, val percents: Int) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id); w.writeString(FIELDS[2], text)
            w.writeInt(FIELDS[3], votesCount); w.writeInt(FIELDS[4], percents)
        }
        companion object {
            private val FIELDS = arrayOf(typename(),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forInt("votesCount", "votesCount", null, false, null),
                ResponseField.forInt("percents", "percents", null, false, null))
            fun map(reader: ResponseReader) = Option(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!,
                reader.readString(FIELDS[2])!!, reader.readInt(FIELDS[3])!!, reader.readInt(FIELDS[4])!!)
        }
    }

    /**
     * Only the voted option's id is kept. read flattens the whole voteInfo down to that id.
     */
    data class VotedOption(val __typename: String, val id: String) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id) }
        companion object {
            private val FIELDS = arrayOf(typename(), ResponseField.forString("id", "id", null, false, null))
            fun map(reader: ResponseReader) = VotedOption(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!)
        }
    }

    data class VoteInfo(val __typename: String, val votedOption: VotedOption?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeObject(FIELDS[1], votedOption?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(typename(), ResponseField.forObject("votedOption", "votedOption", null, true, null))
            fun map(reader: ResponseReader) = VoteInfo(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { VotedOption.map(it) })
        }
    }

    /**
     * Rebuilds the voteInfo wrapper from votedOptionId with the fixed typenames "VoteInfo" and
     * "Option". The voteInfo object is written even when there is no vote, and then its
     * votedOption is null.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeString(FIELDS[1], id)
        w.writeString(FIELDS[2], title)
        w.writeList(FIELDS[3], options) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
        w.writeObject(FIELDS[4], VoteInfo("VoteInfo", votedOptionId?.let { VotedOption("Option", it) }).marshaller())
    }

    companion object {
        private val FIELDS = arrayOf(typename(),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forList("options", "options", null, false, null),
            ResponseField.forObject("voteInfo", "voteInfo", null, true, null))

        /**
         * votedOptionId is null when either voteInfo or its votedOption is absent. Null options
         * are dropped from the list.
         */
        fun read(reader: ResponseReader) = PollFragment(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2])!!,
            reader.readList(FIELDS[3]) { item -> item.readObject { Option.map(it) } }.orEmpty().filterNotNull(),
            reader.readObject(FIELDS[4]) { VoteInfo.map(it) }?.votedOption?.id)

        const val FRAGMENT_DEFINITION = """fragment PollFragment on Poll {
  __typename
  id
  title
  options { __typename id text votesCount percents }
  voteInfo { __typename votedOption { __typename id } }
}"""
    }
}

/** fragment StructuredDescriptionFragment on BodyTopElement: a block of a news item's lead. */
data class StructuredDescriptionFragment(val __typename: String, val type: String, val raw: String, val fragments: Value?) {
    /** The spread fragment of the value, by its type. */
    data class Wrapper(val pollFragment: PollFragment? = null, val bodyListFragment: BodyListFragment? = null, val bodyParagraphFragment: BodyParagraphFragment? = null)
    /**
     * Branch and Wrapper add two levels around the single fragment a value resolves to. Each
     * Wrapper built in map sets exactly one property.
     */
    data class Branch(val wrapper: Wrapper)

    /**
     * Each branch is filled only when readFragment returns a fragment for its type condition.
     * marshaller writes every non-null branch's fields into the same object through writeFragment.
     */
    data class Value(val __typename: String, val poll: Branch?, val bodyList: Branch?, val paragraph: Branch?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            poll?.wrapper?.pollFragment?.let { w.writeFragment(it.marshaller()) }
            bodyList?.wrapper?.bodyListFragment?.let { w.writeFragment(it.marshaller()) }
            paragraph?.wrapper?.bodyParagraphFragment?.let { w.writeFragment(it.marshaller()) }
        }
        companion object {
            /**
             * One conditional spread per concrete type. They are read in the order Poll, BodyList,
             * BodyParagraph.
             */
            private val FIELDS = arrayOf(typename(), spread("Poll"), spread("BodyList"), spread("BodyParagraph"))
            fun map(reader: ResponseReader) = Value(
                reader.readString(FIELDS[0])!!,
                reader.readFragment(FIELDS[1]) { PollFragment.read(it) }?.let { Branch(Wrapper(pollFragment = it)) },
                reader.readFragment(FIELDS[2]) { BodyListFragment.read(it) }?.let { Branch(Wrapper(bodyListFragment = it)) },
                reader.readFragment(FIELDS[3]) { BodyParagraphFragment.read(it) }?.let { Branch(Wrapper(bodyParagraphFragment = it)) })
        }
    }

    /**
     * A null value writes a null object. Otherwise the Value marshaller writes its typename and
     * the matched fragment's fields.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename)
        w.writeString(FIELDS[1], type)
        w.writeString(FIELDS[2], raw)
        w.writeObject(FIELDS[3], fragments?.marshaller())
    }

    companion object {
        /**
         * type is read as a plain string here, not as an enum. value is optional.
         */
        private val FIELDS = arrayOf(typename(),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("raw", "raw", null, false, null),
            ResponseField.forObject("value", "value", null, true, null))

        /**
         * __typename, type and raw are forced with !!, so a missing one throws. A missing value
         * stays null.
         */
        fun map(reader: ResponseReader) = StructuredDescriptionFragment(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2])!!,
            reader.readObject(FIELDS[3]) { Value.map(it) })

        /**
         * The spreads refer to PollFragment, BodyListFragment and BodyParagraphFragment by name.
         * Under GraphQL rules those fragments must be defined in the same document.
         */
        const val FRAGMENT_DEFINITION = """fragment StructuredDescriptionFragment on BodyTopElement {
  __typename
  type
  raw
  value {
    __typename
    ... on Poll { ...PollFragment }
    ... on BodyList { ...BodyListFragment }
    ... on BodyParagraph { ...BodyParagraphFragment }
  }
}"""
    }
}

/** The lists of a news item's body and lead blocks. */
class ArticleBody {
    /**
     * Each entry wraps the Fragments holder of a NewsBodyFragment structured body or description
     * item. That holder may be null.
     */
    class BodyEntry(val fragments: NewsBodyFragment.StructuredBody.Fragments?)
    class DescriptionEntry(val fragments: NewsBodyFragment.StructuredDescription.Fragments?)
}
