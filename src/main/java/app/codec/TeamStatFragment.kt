/*
 * Decodes a team's statistics from a GraphQL response and writes the same tree back: its current
 * tournaments, recent matches and roster. Reading starts at read, which passes each top-level list
 * to a choice reader in Choices. That reader opens the list element as an object and hands it to
 * the element type's read, which reads nested objects through the small reader objects in its own
 * Readers. Writing runs the other way: each marshaller or toWritable hands lists to a list writer
 * object and nested objects to their marshaller. Field definitions come from the helper functions
 * at the end, which make every field nullable and use one name for both response and field.
 */
package app.codec

import apitype.MatchWinner
import app.types.StatisticType
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

// Reader callbacks and list writers for the operation's nested response types.
data class TeamStatFragment(val id: String, val sections: List<Section?>?, val references: List<Reference?>?, val rosters: List<Group2?>) {
    /**
     * __typename is written as the constant statTeam because the class stores no typename. read
     * never reads FIELDS[0].
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], "statTeam"); w.writeString(FIELDS[1], id)
        // References go out under lastFive and rosters under roster, the same response names that
        // read uses for them.
        w.writeList(FIELDS[2], sections, SectionListWriter); w.writeList(FIELDS[3], references, ReferenceListWriter); w.writeList(FIELDS[4], rosters, GroupListWriter)
    }

    companion object {
        /**
         * read and marshaller share this index order: 0 __typename, 1 id, 2 currentTournaments, 3
         * lastFive, 4 roster.
         */
        private val FIELDS = arrayOf(str("__typename"), str("id"), list("currentTournaments"), list("lastFive"), list("roster"))

        /**
         * Does the same as read, so either name can be called.
         */
        fun fromResponse(reader: ResponseReader) = read(reader)

        /**
         * id is required and throws through !! when missing. A missing roster becomes an empty
         * list, while sections and references stay null.
         */
        fun read(reader: ResponseReader) = TeamStatFragment(
            reader.readString(FIELDS[1])!!,
            reader.readList(FIELDS[2], Choices.SectionChoiceReader),
            reader.readList(FIELDS[3], Choices.ReferenceChoiceReader),
            reader.readList(FIELDS[4], Choices.GroupChoiceReader).orEmpty()
        )
    }

    /**
     * One achievement: type comes from the type string and document from the value object.
     */
    data class Attachment(val type: StatisticType?, val document: Document?) {
        /**
         * type is written as the enum's name, while read passes the string through
         * StatisticType.safeValueOf. A null type writes null.
         */
        fun toWritable() = ResponseFieldMarshaller { w -> w.writeString(F[0], type?.name); w.writeObject(F[1], document?.marshaller()) }

        companion object {
            private val F = arrayOf(str("type"), obj("value"))
            /**
             * safeValueOf is called only on a non-null string, so a missing type gives type = null
             * without touching the enum.
             */
            fun read(reader: ResponseReader) = Attachment(
                reader.readString(F[0])?.let { StatisticType.safeValueOf(it) },
                reader.readObject(F[1], Readers.DocumentReader)
            )
        }
        internal object Readers {
            /**
             * Every reader here is a stateless object, so a single instance can be reused for any
             * number of reads.
             */
            internal object DocumentReader: Function1<ResponseReader, Document> { override operator fun invoke(documentReader: ResponseReader) = Document.read(documentReader) }
        }
    }
    /**
     * Holds a Summary's avatar as the LogoFragment read from that same object.
     */
    data class Item(val value: Value) {
        data class Value(val logoFragment: LogoFragment)

        /**
         * Writes __typename as the constant statPic ahead of the fragment's own fields.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FRAGMENT_TYPENAME, "statPic"); w.writeFragment(value.logoFragment.marshaller()) }

        companion object {
            /**
             * FRAGMENT has no type condition, so LogoFragment.read runs for any object, and !!
             * throws if it yields null.
             */
            fun read(reader: ResponseReader) = Item(Value(reader.readFragment(FRAGMENT, Fields.Readers.LogoFragmentReader)!!))
        }
        internal object Fields {
            internal object Readers {
                internal object LogoFragmentReader: Function1<ResponseReader, LogoFragment> { override operator fun invoke(logoFragmentReader: ResponseReader) = LogoFragment.read(logoFragmentReader) }
            }
        }
    }
    /**
     * The away side of a match Detail. It has the same shape as Label, and both wrap a
     * SideFragment.
     */
    data class Status(val value: Value) {
        data class Value(val sideFragment: SideFragment)

        /**
         * __typename is written as the constant statTeamMatch, since only the fragment is stored.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FRAGMENT_TYPENAME, "statTeamMatch"); w.writeFragment(value.sideFragment.marshaller()) }

        companion object {
            /**
             * As in Item.read, the unconditional fragment must yield a value or !! throws.
             */
            fun read(reader: ResponseReader) = Status(Value(reader.readFragment(FRAGMENT, Fields.Readers.SideFragmentReader)!!))
        }
        internal object Fields {
            internal object Readers {
                internal object SideFragmentReader: Function1<ResponseReader, SideFragment> { override operator fun invoke(sideFragmentReader: ResponseReader) = SideFragment.read(sideFragmentReader) }
            }
        }
    }
    /**
     * A roster entry's career. match holds the Summary read from the player object and is null
     * when that object is absent.
     */
    data class Contact(val match: Summary?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(F[0], match?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("player"))
            fun read(reader: ResponseReader) = Contact(reader.readObject(F[0], Readers.SummaryReader))
        }
        internal object Readers {
            internal object SummaryReader: Function1<ResponseReader, Summary> { override operator fun invoke(summaryReader: ResponseReader) = Summary.read(summaryReader) }
        }
    }

    /**
     * read passes each object here straight to readList for one top-level list: sections,
     * references or roster.
     */
    object Choices {
        /**
         * Choice readers do not read the value themselves. They hand their nested reader to readObject, and
         * that nested object builds the value through Section.read.
         */
        object SectionChoiceReader: Function1<ResponseReader.ListItemReader, Section> { override operator fun invoke(sectionChoiceReader: ResponseReader.ListItemReader) = sectionChoiceReader.readObject(SectionReader)
            internal object SectionReader: Function1<ResponseReader, Section> { override operator fun invoke(sectionReader: ResponseReader) = Section.read(sectionReader) }
        }
        /**
         * Follows the SectionChoiceReader pattern, building Reference values for the lastFive
         * list.
         */
        object ReferenceChoiceReader: Function1<ResponseReader.ListItemReader, Reference> { override operator fun invoke(referenceChoiceReader: ResponseReader.ListItemReader) = referenceChoiceReader.readObject(ReferenceReader)
            internal object ReferenceReader: Function1<ResponseReader, Reference> { override operator fun invoke(referenceReader: ResponseReader) = Reference.read(referenceReader) }
        }
        /**
         * The resulting Group2 has its own AttachmentChoiceReader, so a group read can lead to a
         * further choice read.
         */
        object GroupChoiceReader: Function1<ResponseReader.ListItemReader, Group2> { override operator fun invoke(groupChoiceReader: ResponseReader.ListItemReader) = groupChoiceReader.readObject(GroupReader)
            internal object GroupReader: Function1<ResponseReader, Group2> { override operator fun invoke(groupReader: ResponseReader) = Group2.read(groupReader) }
        }
    }
    /**
     * A season. tournaments holds the tournament object read as Price, and standing holds the
     * teamStanding object read as Link.
     */
    data class Tag(val id: String, val name: String?, val tournaments: Price?, val standing: Link?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], id); w.writeString(F[1], name); w.writeObject(F[2], tournaments?.marshaller()); w.writeObject(F[3], standing?.marshaller()) }

        companion object {
            private val F = arrayOf(str("id"), str("name"), obj("tournament"), obj("teamStanding"))
            /**
             * Reads in the order of F. A missing id throws through !!, and the other three fields
             * become null.
             */
            fun read(reader: ResponseReader) = Tag(
                reader.readString(F[0])!!, reader.readString(F[1]),
                reader.readObject(F[2], Readers.PriceReader), reader.readObject(F[3], Readers.LinkReader)
            )
        }
        internal object Readers {
            internal object LinkReader: Function1<ResponseReader, Link> { override operator fun invoke(linkReader: ResponseReader) = Link.read(linkReader) }
            internal object PriceReader: Function1<ResponseReader, Price> { override operator fun invoke(priceReader: ResponseReader) = Price.read(priceReader) }
        }
    }
    /**
     * One current tournament entry: scopeName carries the type string and season the currentSeason
     * object.
     */
    data class Section(val scopeName: String, val season: Tag?) {
        fun toWritable() = ResponseFieldMarshaller { w -> w.writeString(F[0], scopeName); w.writeObject(F[1], season?.marshaller()) }

        companion object {
            private val F = arrayOf(str("type"), obj("currentSeason"))
            /**
             * A missing type string becomes an empty scopeName, because the property is non-null.
             */
            fun read(reader: ResponseReader) = Section(reader.readString(F[0]).orEmpty(), reader.readObject(F[1], Readers.TagReader))
        }
        internal object Readers {
            internal object TagReader: Function1<ResponseReader, Tag> { override operator fun invoke(tagReader: ResponseReader) = Tag.read(tagReader) }
        }
    }
    /**
     * The home side of a match Detail, decoded the same way as Status.
     */
    data class Label(val value: Value) {
        data class Value(val sideFragment: SideFragment)

        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FRAGMENT_TYPENAME, "statTeamMatch"); w.writeFragment(value.sideFragment.marshaller()) }

        companion object {
            /**
             * As in Status.read, the fragment has no condition, and a null result throws through
             * !!.
             */
            fun read(reader: ResponseReader) = Label(Value(reader.readFragment(FRAGMENT, Fields.Readers.SideFragmentReader)!!))
        }
        internal object Fields {
            internal object Readers {
                /**
                 * SideFragmentReader yields a SideFragment through SideFragment.read, the same as Status's
                 * SideFragmentReader, so both fields decode alike.
                 */
                internal object SideFragmentReader: Function1<ResponseReader, SideFragment> { override operator fun invoke(sideFragmentReader: ResponseReader) = SideFragment.read(sideFragmentReader) }
            }
        }
    }
    /**
     * One lastFive entry. match is null when the response has no match object.
     */
    data class Reference(val match: Detail?) {
        fun toWritable() = ResponseFieldMarshaller { w -> w.writeObject(F[0], match?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("match"))
            fun read(reader: ResponseReader) = Reference(reader.readObject(F[0], Readers.DetailReader))
        }
        internal object Readers {
            internal object DetailReader: Function1<ResponseReader, Detail> { override operator fun invoke(detailReader: ResponseReader) = Detail.read(detailReader) }
        }
    }
    /**
     * A match result: side is the winner string parsed as MatchWinner, label is the home object
     * and status is the away object.
     */
    data class Detail(val side: MatchWinner?, val label: Label?, val status: Status?) {
        /**
         * side is written back as its rawValue, and label and status write null when absent.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], side?.rawValue); w.writeObject(F[1], label?.marshaller()); w.writeObject(F[2], status?.marshaller()) }

        companion object {
            private val F = arrayOf(str("winner"), obj("home"), obj("away"))
            fun read(reader: ResponseReader) = Detail(
                reader.readString(F[0])?.let { MatchWinner.safeValueOf(it) },
                reader.readObject(F[1], Readers.LabelReader), reader.readObject(F[2], Readers.StatusReader)
            )
        }
        internal object Readers {
            internal object StatusReader: Function1<ResponseReader, Status> { override operator fun invoke(statusReader: ResponseReader) = Status.read(statusReader) }
            internal object LabelReader: Function1<ResponseReader, Label> { override operator fun invoke(labelReader: ResponseReader) = Label.read(labelReader) }
        }
    }
    /**
     * Player data from a roster career: title holds name, date holds firstName, status holds
     * lastName and body holds the avatar.
     */
    data class Summary(val id: String, val title: String?, val date: String?, val status: String?, val body: Item) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], id); w.writeString(F[1], title); w.writeString(F[2], date); w.writeString(F[3], status); w.writeObject(F[4], body.marshaller()) }

        companion object {
            private val F = arrayOf(str("id"), str("name"), str("firstName"), str("lastName"), obj("avatar"))
            /**
             * id and avatar are required, and either being absent throws through !!. name,
             * firstName and lastName may be null.
             */
            fun read(reader: ResponseReader) = Summary(
                reader.readString(F[0])!!, reader.readString(F[1]), reader.readString(F[2]), reader.readString(F[3]), reader.readObject(F[4], Readers.ItemReader)!!
            )
        }
        internal object Readers {
            internal object ItemReader: Function1<ResponseReader, Item> { override operator fun invoke(itemReader: ResponseReader) = Item.read(itemReader) }
        }
    }
    /**
     * One roster entry, made of an achievements list, a career read as Contact and a stat read as
     * Note.
     */
    data class Group2(val achievements: List<Attachment?>, val career: Contact?, val statistics: Note?) {
        /**
         * Writes career, then achievements, then stat, in the index order of F.
         */
        fun toWritable() = ResponseFieldMarshaller { w -> w.writeObject(F[0], career?.marshaller()); w.writeList(F[1], achievements, AttachmentListWriter); w.writeObject(F[2], statistics?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("career"), list("achievements"), obj("stat"))
            /**
             * Reads achievements first, then career and stat, following the constructor's
             * parameter order rather than F's index order. A missing achievements list becomes
             * empty.
             */
            fun read(reader: ResponseReader) = Group2(
                reader.readList(F[1], Readers.AttachmentChoiceReader).orEmpty(),
                reader.readObject(F[0], Readers.ContactReader), reader.readObject(F[2], Readers.NoteReader)
            )
        }
        internal object Readers {
            internal object AttachmentChoiceReader: Function1<ResponseReader.ListItemReader, Attachment> { override operator fun invoke(attachmentChoiceReader: ResponseReader.ListItemReader) = attachmentChoiceReader.readObject(AttachmentReader)
                internal object AttachmentReader: Function1<ResponseReader, Attachment> { override operator fun invoke(attachmentReader: ResponseReader) = Attachment.read(attachmentReader) }
            }
            internal object ContactReader: Function1<ResponseReader, Contact> { override operator fun invoke(contactReader: ResponseReader) = Contact.read(contactReader) }
            internal object NoteReader: Function1<ResponseReader, Note> { override operator fun invoke(noteReader: ResponseReader) = Note.read(noteReader) }
        }
        /**
         * Writes nothing when the list itself is null or empty. Otherwise each element goes to
         * listItemWriter.writeObject in list order, and a null element is passed on as null rather than
         * skipped.
         */
        internal object AttachmentListWriter: Function2<List<Attachment?>?, ResponseWriter.ListItemWriter, Unit> { fun writeList(listItems: List<Attachment?>?, listItemWriter: ResponseWriter.ListItemWriter)
                { if (listItems != null) for (it in listItems) { listItemWriter.writeObject(it?.toWritable()) } }
            /**
             * invoke only forwards to writeList, so this object can be passed wherever a Function2
             * is expected while writeList stays callable by name.
             */
            override operator fun invoke(listItems: List<Attachment?>?, listItemWriter: ResponseWriter.ListItemWriter) = writeList(listItems, listItemWriter) }
    }
    /**
     * A standing with its total list of Option lines.
     */
    data class Link(val lines: List<Option?>) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeList(F[0], lines, OptionListWriter) }

        companion object {
            private val F = arrayOf(list("total"))
            /**
             * A null total list becomes an empty lines list, so lines is never null.
             */
            fun read(reader: ResponseReader) = Link(reader.readList(F[0], Readers.OptionChoiceReader).orEmpty())
        }
        internal object Readers {
            internal object OptionChoiceReader: Function1<ResponseReader.ListItemReader, Option> { override operator fun invoke(optionChoiceReader: ResponseReader.ListItemReader) = optionChoiceReader.readObject(OptionReader)
                internal object OptionReader: Function1<ResponseReader, Option> { override operator fun invoke(optionReader: ResponseReader) = Option.read(optionReader) }
            }
        }
        /**
         * Same null handling as AttachmentListWriter: a null list makes no calls to writeObject, and null
         * options reach writeObject as null.
         */
        internal object OptionListWriter: Function2<List<Option?>?, ResponseWriter.ListItemWriter, Unit> { fun writeList(listItems: List<Option?>?, listItemWriter: ResponseWriter.ListItemWriter)
                { if (listItems != null) for (it in listItems) { listItemWriter.writeObject(it?.toWritable()) } }
            override operator fun invoke(listItems: List<Option?>?, listItemWriter: ResponseWriter.ListItemWriter) = writeList(listItems, listItemWriter) }
    }

    /**
     * Holds the three inline fragments of an achievement value. Which of them are filled depends
     * on whether the value's __typename meets each fragment's type condition.
     */
    data class Document(val header: Header?, val body: Body?, val footer: Footer?) {
        /**
         * Each part's marshaller, or null when the part is absent, is passed directly to
         * writeFragment.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeFragment(header?.marshaller()); w.writeFragment(body?.marshaller()); w.writeFragment(footer?.marshaller()) }

        companion object {
            /**
             * Each entry is an inline fragment with one type condition: statTopAssist for header,
             * statTopScorer for body and statToughGuy for footer.
             */
            private val F = arrayOf(inline("statTopAssist"), inline("statTopScorer"), inline("statToughGuy"))
            fun read(reader: ResponseReader) = Document(
                reader.readFragment(F[0], Readers.HeaderReader), reader.readFragment(F[1], Readers.BodyReader), reader.readFragment(F[2], Readers.FooterReader)
            )
        }
        internal object Readers {
            /**
             * Header, body and footer each have their own reader so that each part is built by its
             * own type's read function.
             */
            internal object HeaderReader: Function1<ResponseReader, Header> { override operator fun invoke(headerReader: ResponseReader) = Header.read(headerReader) }
            internal object BodyReader: Function1<ResponseReader, Body> { override operator fun invoke(bodyReader: ResponseReader) = Body.read(bodyReader) }
            internal object FooterReader: Function1<ResponseReader, Footer> { override operator fun invoke(footerReader: ResponseReader) = Footer.read(footerReader) }
        }
    }
    /** ... on statTopAssist */
    data class Header(val value: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], value) }
        companion object {
            private val F = arrayOf(int("assists"))
            /**
             * value holds assists and is null when the field is absent.
             */
            fun read(reader: ResponseReader) = Header(reader.readInt(F[0]))
        }
    }

    /** ... on statTopScorer */
    data class Body(val value: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], value) }
        companion object {
            private val F = arrayOf(int("goals"))
            /**
             * value holds goals and is null when the field is absent.
             */
            fun read(reader: ResponseReader) = Body(reader.readInt(F[0]))
        }
    }

    /** ... on statToughGuy: red cards, yellow cards */
    data class Footer(val name: Int?, val score: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], name); w.writeInt(F[1], score) }
        companion object {
            private val F = arrayOf(int("redCards"), int("yellowCards"))
            /**
             * name receives redCards and score receives yellowCards, and marshaller writes them
             * back in the same order.
             */
            fun read(reader: ResponseReader) = Footer(reader.readInt(F[0]), reader.readInt(F[1]))
        }
    }

    /** A team standing line (total): group name and rank. */
    data class Option(val name: String?, val score: Int?) {
        fun toWritable() = ResponseFieldMarshaller { w -> w.writeString(F[0], name); w.writeInt(F[1], score) }
        companion object {
            private val F = arrayOf(str("groupName"), int("rank"))
            /**
             * name holds groupName and score holds rank, and both may be null.
             */
            fun read(reader: ResponseReader) = Option(reader.readString(F[0]), reader.readInt(F[1]))
        }
    }

    /** The season's tournament: its id. */
    data class Price(val tournaments: String?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(F[0], tournaments) }
        companion object {
            private val F = arrayOf(str("id"))
            /**
             * tournaments holds the tournament's id string, or null.
             */
            fun read(reader: ResponseReader) = Price(reader.readString(F[0]))
        }
    }

    /** A roster player's stat: matches played. */
    data class Note(val value: Int?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeInt(F[0], value) }
        companion object {
            private val F = arrayOf(int("matchesPlayed"))
            /**
             * value holds matchesPlayed and is null when the field is omitted.
             */
            fun read(reader: ResponseReader) = Note(reader.readInt(F[0]))
        }
    }

    /**
     * Top-level list writers keep the same rules: a null list means no calls, elements are written
     * in order, and null elements are forwarded unchanged.
     */
    internal object SectionListWriter: Function2<List<Section?>?, ResponseWriter.ListItemWriter, Unit> { fun writeList(listItems: List<Section?>?, listItemWriter: ResponseWriter.ListItemWriter)
            { if (listItems != null) for (it in listItems) { listItemWriter.writeObject(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Section?>?, listItemWriter: ResponseWriter.ListItemWriter) = writeList(listItems, listItemWriter) }
    internal object ReferenceListWriter: Function2<List<Reference?>?, ResponseWriter.ListItemWriter, Unit> { fun writeList(listItems: List<Reference?>?, listItemWriter: ResponseWriter.ListItemWriter)
            { if (listItems != null) for (it in listItems) { listItemWriter.writeObject(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Reference?>?, listItemWriter: ResponseWriter.ListItemWriter) = writeList(listItems, listItemWriter) }
    /**
     * Used for the roster list, writing each Group2 through its toWritable.
     */
    internal object GroupListWriter: Function2<List<Group2?>?, ResponseWriter.ListItemWriter, Unit> { fun writeList(listItems: List<Group2?>?, listItemWriter: ResponseWriter.ListItemWriter)
            { if (listItems != null) for (it in listItems) { listItemWriter.writeObject(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Group2?>?, listItemWriter: ResponseWriter.ListItemWriter) = writeList(listItems, listItemWriter) }
}

/**
 * Every field built by these helpers is nullable and uses the same string as response name and
 * field name, with no arguments.
 */
private fun str(name: String) = ResponseField.forString(name, name, null, true, null)
private fun int(name: String) = ResponseField.forInt(name, name, null, true, null)
private fun obj(name: String) = ResponseField.forObject(name, name, null, true, null)
private fun list(name: String) = ResponseField.forList(name, name, null, true, null)
/**
 * Builds an inline fragment that applies only when __typename equals the given type.
 */
private fun inline(type: String) = ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(type))))
/**
 * An unconditional fragment, used only by Item, Status and Label to read a wrapped fragment from
 * the same object.
 */
private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
/**
 * Used only to write the constant typenames statPic and statTeamMatch in Item, Status and Label.
 */
private val FRAGMENT_TYPENAME = str("__typename")
