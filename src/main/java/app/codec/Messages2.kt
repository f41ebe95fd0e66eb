package app.codec

import apitype.MatchWinner
import app.types.StatisticType
import com.apollographql.apollo.api.internal.ResponseReader
import g2.s_2

// Reader callbacks and list writers for the operation's nested response types.
data class Messages2(val id: String, val sections: List<Section?>?, val references: List<Reference?>?, val rosters: List<Group2?>) {
    fun marshaller() = i2.n_2 { w ->
        w.f(FIELDS[0], "statTeam"); w.f(FIELDS[1], id)
        w.b(FIELDS[2], sections, SectionListWriter); w.b(FIELDS[3], references, ReferenceListWriter); w.b(FIELDS[4], rosters, GroupListWriter)
    }

    companion object {
        private val FIELDS = arrayOf(str("__typename"), str("id"), list("currentTournaments"), list("lastFive"), list("roster"))

        fun fromResponse(reader: ResponseReader) = read(i2.o_2(reader))

        fun read(reader: i2.o_2) = Messages2(
            reader.j(FIELDS[1])!!,
            reader.k(FIELDS[2], Choices.SectionChoiceReader),
            reader.k(FIELDS[3], Choices.ReferenceChoiceReader),
            reader.k(FIELDS[4], Choices.GroupChoiceReader).orEmpty()
        )
    }

    data class Attachment(val type: StatisticType?, val document: Document?) {
        fun toWritable() = i2.n_2 { w -> w.f(F[0], type?.name); w.i(F[1], document?.marshaller()) }

        companion object {
            private val F = arrayOf(str("type"), obj("value"))
            fun read(reader: i2.o_2) = Attachment(
                reader.j(F[0])?.let { StatisticType.safeValueOf(it) },
                reader.f(F[1], Readers.DocumentReader)
            )
        }
        internal object Readers {
            /**
             * Every reader here is a stateless object, so a single instance can be reused for any
             * number of reads.
             */
            internal object DocumentReader: Function1<i2.o_2, Document> { override operator fun invoke(documentReader: i2.o_2) = Document.read(documentReader) }
        }
    }
    data class Item(val value: Value) {
        data class Value(val version: Signature)

        fun marshaller() = i2.n_2 { w -> w.f(FRAGMENT_TYPENAME, "statPic"); w.d(value.version.marshaller()) }

        companion object {
            fun read(reader: i2.o_2) = Item(Value(reader.e(FRAGMENT, Fields.Readers.SignatureReader)!!))
        }
        internal object Fields {
            internal object Readers {
                internal object SignatureReader: Function1<i2.o_2, Signature> { override operator fun invoke(signatureReader: i2.o_2) = Signature.read(signatureReader) }
            }
        }
    }
    data class Status(val value: Value) {
        data class Value(val version: Version)

        fun marshaller() = i2.n_2 { w -> w.f(FRAGMENT_TYPENAME, "statTeamMatch"); w.d(value.version.marshaller()) }

        companion object {
            fun read(reader: i2.o_2) = Status(Value(reader.e(FRAGMENT, Fields.Readers.VersionReader)!!))
        }
        internal object Fields {
            internal object Readers {
                internal object VersionReader: Function1<i2.o_2, Version> { override operator fun invoke(versionReader: i2.o_2) = Version.read(versionReader) }
            }
        }
    }
    data class Contact(val match: Summary?) {
        fun marshaller() = i2.n_2 { w -> w.i(F[0], match?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("player"))
            fun read(reader: i2.o_2) = Contact(reader.f(F[0], Readers.SummaryReader))
        }
        internal object Readers {
            internal object SummaryReader: Function1<i2.o_2, Summary> { override operator fun invoke(summaryReader: i2.o_2) = Summary.read(summaryReader) }
        }
    }

    object Choices {
        /**
         * Choice readers do not read the value themselves. They hand their nested reader to b, and
         * that nested object builds the value through Section.read.
         */
        object SectionChoiceReader: Function1<i2.o_2.b_2, Section> { override operator fun invoke(sectionChoiceReader: i2.o_2.b_2) = sectionChoiceReader.b(SectionReader)
            internal object SectionReader: Function1<i2.o_2, Section> { override operator fun invoke(sectionReader: i2.o_2) = Section.read(sectionReader) }
        }
        object ReferenceChoiceReader: Function1<i2.o_2.b_2, Reference> { override operator fun invoke(referenceChoiceReader: i2.o_2.b_2) = referenceChoiceReader.b(ReferenceReader)
            internal object ReferenceReader: Function1<i2.o_2, Reference> { override operator fun invoke(referenceReader: i2.o_2) = Reference.read(referenceReader) }
        }
        /**
         * The resulting Group2 has its own AttachmentChoiceReader, so a group read can lead to a
         * further choice read.
         */
        object GroupChoiceReader: Function1<i2.o_2.b_2, Group2> { override operator fun invoke(groupChoiceReader: i2.o_2.b_2) = groupChoiceReader.b(GroupReader)
            internal object GroupReader: Function1<i2.o_2, Group2> { override operator fun invoke(groupReader: i2.o_2) = Group2.read(groupReader) }
        }
    }
    data class Tag(val id: String, val name: String?, val tournaments: Price?, val standing: Link?) {
        fun marshaller() = i2.n_2 { w -> w.f(F[0], id); w.f(F[1], name); w.i(F[2], tournaments?.marshaller()); w.i(F[3], standing?.marshaller()) }

        companion object {
            private val F = arrayOf(str("id"), str("name"), obj("tournament"), obj("teamStanding"))
            fun read(reader: i2.o_2) = Tag(
                reader.j(F[0])!!, reader.j(F[1]),
                reader.f(F[2], Readers.PriceReader), reader.f(F[3], Readers.LinkReader)
            )
        }
        internal object Readers {
            internal object LinkReader: Function1<i2.o_2, Link> { override operator fun invoke(linkReader: i2.o_2) = Link.read(linkReader) }
            internal object PriceReader: Function1<i2.o_2, Price> { override operator fun invoke(priceReader: i2.o_2) = Price.read(priceReader) }
        }
    }
    data class Section(val scopeName: String, val season: Tag?) {
        fun toWritable() = i2.n_2 { w -> w.f(F[0], scopeName); w.i(F[1], season?.marshaller()) }

        companion object {
            private val F = arrayOf(str("type"), obj("currentSeason"))
            fun read(reader: i2.o_2) = Section(reader.j(F[0]).orEmpty(), reader.f(F[1], Readers.TagReader))
        }
        internal object Readers {
            internal object TagReader: Function1<i2.o_2, Tag> { override operator fun invoke(tagReader: i2.o_2) = Tag.read(tagReader) }
        }
    }
    data class Label(val value: Value) {
        data class Value(val version: Version)

        fun marshaller() = i2.n_2 { w -> w.f(FRAGMENT_TYPENAME, "statTeamMatch"); w.d(value.version.marshaller()) }

        companion object {
            fun read(reader: i2.o_2) = Label(Value(reader.e(FRAGMENT, Fields.Readers.RevisionReader)!!))
        }
        internal object Fields {
            internal object Readers {
                /**
                 * RevisionReader yields a Version through Version.read, the same as Status's
                 * VersionReader, so both fields decode alike.
                 */
                internal object RevisionReader: Function1<i2.o_2, Version> { override operator fun invoke(revisionReader: i2.o_2) = Version.read(revisionReader) }
            }
        }
    }
    data class Reference(val match: Detail?) {
        fun toWritable() = i2.n_2 { w -> w.i(F[0], match?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("match"))
            fun read(reader: i2.o_2) = Reference(reader.f(F[0], Readers.DetailReader))
        }
        internal object Readers {
            internal object DetailReader: Function1<i2.o_2, Detail> { override operator fun invoke(detailReader: i2.o_2) = Detail.read(detailReader) }
        }
    }
    data class Detail(val side: MatchWinner?, val label: Label?, val status: Status?) {
        fun marshaller() = i2.n_2 { w -> w.f(F[0], side?.rawValue); w.i(F[1], label?.marshaller()); w.i(F[2], status?.marshaller()) }

        companion object {
            private val F = arrayOf(str("winner"), obj("home"), obj("away"))
            fun read(reader: i2.o_2) = Detail(
                reader.j(F[0])?.let { MatchWinner.safeValueOf(it) },
                reader.f(F[1], Readers.LabelReader), reader.f(F[2], Readers.StatusReader)
            )
        }
        internal object Readers {
            internal object StatusReader: Function1<i2.o_2, Status> { override operator fun invoke(statusReader: i2.o_2) = Status.read(statusReader) }
            internal object LabelReader: Function1<i2.o_2, Label> { override operator fun invoke(labelReader: i2.o_2) = Label.read(labelReader) }
        }
    }
    data class Summary(val id: String, val title: String?, val date: String?, val status: String?, val body: Item) {
        fun marshaller() = i2.n_2 { w -> w.f(F[0], id); w.f(F[1], title); w.f(F[2], date); w.f(F[3], status); w.i(F[4], body.marshaller()) }

        companion object {
            private val F = arrayOf(str("id"), str("name"), str("firstName"), str("lastName"), obj("avatar"))
            fun read(reader: i2.o_2) = Summary(
                reader.j(F[0])!!, reader.j(F[1]), reader.j(F[2]), reader.j(F[3]), reader.f(F[4], Readers.ItemReader)!!
            )
        }
        internal object Readers {
            internal object ItemReader: Function1<i2.o_2, Item> { override operator fun invoke(itemReader: i2.o_2) = Item.read(itemReader) }
        }
    }
    data class Group2(val achievements: List<Attachment?>, val career: Contact?, val statistics: Note?) {
        fun toWritable() = i2.n_2 { w -> w.i(F[0], career?.marshaller()); w.b(F[1], achievements, AttachmentListWriter); w.i(F[2], statistics?.marshaller()) }

        companion object {
            private val F = arrayOf(obj("career"), list("achievements"), obj("stat"))
            fun read(reader: i2.o_2) = Group2(
                reader.k(F[1], Readers.AttachmentChoiceReader).orEmpty(),
                reader.f(F[0], Readers.ContactReader), reader.f(F[2], Readers.NoteReader)
            )
        }
        internal object Readers {
            internal object AttachmentChoiceReader: Function1<i2.o_2.b_2, Attachment> { override operator fun invoke(attachmentChoiceReader: i2.o_2.b_2) = attachmentChoiceReader.b(AttachmentReader)
                internal object AttachmentReader: Function1<i2.o_2, Attachment> { override operator fun invoke(attachmentReader: i2.o_2) = Attachment.read(attachmentReader) }
            }
            internal object ContactReader: Function1<i2.o_2, Contact> { override operator fun invoke(contactReader: i2.o_2) = Contact.read(contactReader) }
            internal object NoteReader: Function1<i2.o_2, Note> { override operator fun invoke(noteReader: i2.o_2) = Note.read(noteReader) }
        }
        /**
         * Writes nothing when the list itself is null or empty. Otherwise each element goes to
         * listItemWriter.a in list order, and a null element is passed on as null rather than
         * skipped.
         */
        internal object AttachmentListWriter: Function2<List<Attachment?>?, i2.p_2.b_2, Unit> { fun writeList(listItems: List<Attachment?>?, listItemWriter: i2.p_2.b_2)
                { if (listItems != null) for (it in listItems) { listItemWriter.a(it?.toWritable()) } }
            /**
             * invoke only forwards to writeList, so this object can be passed wherever a Function2
             * is expected while writeList stays callable by name.
             */
            override operator fun invoke(listItems: List<Attachment?>?, listItemWriter: i2.p_2.b_2) = writeList(listItems, listItemWriter) }
    }
    data class Link(val lines: List<Option?>) {
        fun marshaller() = i2.n_2 { w -> w.b(F[0], lines, OptionListWriter) }

        companion object {
            private val F = arrayOf(list("total"))
            fun read(reader: i2.o_2) = Link(reader.k(F[0], Readers.OptionChoiceReader).orEmpty())
        }
        internal object Readers {
            internal object OptionChoiceReader: Function1<i2.o_2.b_2, Option> { override operator fun invoke(optionChoiceReader: i2.o_2.b_2) = optionChoiceReader.b(OptionReader)
                internal object OptionReader: Function1<i2.o_2, Option> { override operator fun invoke(optionReader: i2.o_2) = Option.read(optionReader) }
            }
        }
        /**
         * Same null handling as AttachmentListWriter: a null list makes no calls to a, and null
         * options reach a as null.
         */
        internal object OptionListWriter: Function2<List<Option?>?, i2.p_2.b_2, Unit> { fun writeList(listItems: List<Option?>?, listItemWriter: i2.p_2.b_2)
                { if (listItems != null) for (it in listItems) { listItemWriter.a(it?.toWritable()) } }
            override operator fun invoke(listItems: List<Option?>?, listItemWriter: i2.p_2.b_2) = writeList(listItems, listItemWriter) }
    }

    data class Document(val header: Header?, val body: Body?, val footer: Footer?) {
        fun marshaller() = i2.n_2 { w -> w.d(header?.marshaller()); w.d(body?.marshaller()); w.d(footer?.marshaller()) }

        companion object {
            private val F = arrayOf(inline("statTopAssist"), inline("statTopScorer"), inline("statToughGuy"))
            fun read(reader: i2.o_2) = Document(
                reader.e(F[0], Readers.HeaderReader), reader.e(F[1], Readers.BodyReader), reader.e(F[2], Readers.FooterReader)
            )
        }
        internal object Readers {
            /**
             * Header, body and footer each have their own reader so that each part is built by its
             * own type's read function.
             */
            internal object HeaderReader: Function1<i2.o_2, Header> { override operator fun invoke(headerReader: i2.o_2) = Header.read(headerReader) }
            internal object BodyReader: Function1<i2.o_2, Body> { override operator fun invoke(bodyReader: i2.o_2) = Body.read(bodyReader) }
            internal object FooterReader: Function1<i2.o_2, Footer> { override operator fun invoke(footerReader: i2.o_2) = Footer.read(footerReader) }
        }
    }
    /** ... on statTopAssist */
    data class Header(val value: Int?) {
        fun marshaller() = i2.n_2 { w -> w.e(F[0], value) }
        companion object {
            private val F = arrayOf(int("assists"))
            fun read(reader: i2.o_2) = Header(reader.h(F[0]))
        }
    }

    /** ... on statTopScorer */
    data class Body(val value: Int?) {
        fun marshaller() = i2.n_2 { w -> w.e(F[0], value) }
        companion object {
            private val F = arrayOf(int("goals"))
            fun read(reader: i2.o_2) = Body(reader.h(F[0]))
        }
    }

    /** ... on statToughGuy: red cards, yellow cards */
    data class Footer(val name: Int?, val score: Int?) {
        fun marshaller() = i2.n_2 { w -> w.e(F[0], name); w.e(F[1], score) }
        companion object {
            private val F = arrayOf(int("redCards"), int("yellowCards"))
            fun read(reader: i2.o_2) = Footer(reader.h(F[0]), reader.h(F[1]))
        }
    }

    /** A team standing line (total): group name and rank. */
    data class Option(val name: String?, val score: Int?) {
        fun toWritable() = i2.n_2 { w -> w.f(F[0], name); w.e(F[1], score) }
        companion object {
            private val F = arrayOf(str("groupName"), int("rank"))
            fun read(reader: i2.o_2) = Option(reader.j(F[0]), reader.h(F[1]))
        }
    }

    /** The season's tournament: its id. */
    data class Price(val tournaments: String?) {
        fun marshaller() = i2.n_2 { w -> w.f(F[0], tournaments) }
        companion object {
            private val F = arrayOf(str("id"))
            fun read(reader: i2.o_2) = Price(reader.j(F[0]))
        }
    }

    /** A roster player's stat: matches played. */
    data class Note(val value: Int?) {
        fun marshaller() = i2.n_2 { w -> w.e(F[0], value) }
        companion object {
            private val F = arrayOf(int("matchesPlayed"))
            fun read(reader: i2.o_2) = Note(reader.h(F[0]))
        }
    }

    /**
     * Top-level list writers keep the same rules: a null list means no calls, elements are written
     * in order, and null elements are forwarded unchanged.
     */
    internal object SectionListWriter: Function2<List<Section?>?, i2.p_2.b_2, Unit> { fun writeList(listItems: List<Section?>?, listItemWriter: i2.p_2.b_2)
            { if (listItems != null) for (it in listItems) { listItemWriter.a(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Section?>?, listItemWriter: i2.p_2.b_2) = writeList(listItems, listItemWriter) }
    internal object ReferenceListWriter: Function2<List<Reference?>?, i2.p_2.b_2, Unit> { fun writeList(listItems: List<Reference?>?, listItemWriter: i2.p_2.b_2)
            { if (listItems != null) for (it in listItems) { listItemWriter.a(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Reference?>?, listItemWriter: i2.p_2.b_2) = writeList(listItems, listItemWriter) }
    internal object GroupListWriter: Function2<List<Group2?>?, i2.p_2.b_2, Unit> { fun writeList(listItems: List<Group2?>?, listItemWriter: i2.p_2.b_2)
            { if (listItems != null) for (it in listItems) { listItemWriter.a(it?.toWritable()) } }
        override operator fun invoke(listItems: List<Group2?>?, listItemWriter: i2.p_2.b_2) = writeList(listItems, listItemWriter) }
}

private fun str(name: String) = s_2.g.i(name, name, null, true, null)
private fun int(name: String) = s_2.g.f(name, name, null, true, null)
private fun obj(name: String) = s_2.g.h(name, name, null, true, null)
private fun list(name: String) = s_2.g.g(name, name, null, true, null)
private fun inline(type: String) = s_2.g.e("__typename", "__typename", listOf(s_2.c_2.a(type)))
private val FRAGMENT = s_2.g.e("__typename", "__typename", null)
private val FRAGMENT_TYPENAME = str("__typename")
