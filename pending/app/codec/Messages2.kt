package app.codec

// Reader callbacks and list writers for the operation's nested response types.
class Messages2 {
    class Attachment {
        internal object Readers {
            /**
             * Every reader here is a stateless object, so a single instance can be reused for any
             * number of reads.
             */
            internal object DocumentReader: Function1<i2.o_2, Document> { override operator fun invoke(documentReader: i2.o_2) = Document.read(documentReader) }
        }
    }
    class Item {
        internal object Fields {
            internal object Readers {
                internal object SignatureReader: Function1<i2.o_2, Signature> { override operator fun invoke(signatureReader: i2.o_2) = Signature.read(signatureReader) }
            }
        }
    }
    class Status {
        internal object Fields {
            internal object Readers {
                internal object VersionReader: Function1<i2.o_2, Version> { override operator fun invoke(versionReader: i2.o_2) = Version.read(versionReader) }
            }
        }
    }
    class Contact {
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
    class Tag {
        internal object Readers {
            internal object LinkReader: Function1<i2.o_2, Link> { override operator fun invoke(linkReader: i2.o_2) = Link.read(linkReader) }
            internal object PriceReader: Function1<i2.o_2, Price> { override operator fun invoke(priceReader: i2.o_2) = Price.read(priceReader) }
        }
    }
    class Section {
        internal object Readers {
            internal object TagReader: Function1<i2.o_2, Tag> { override operator fun invoke(tagReader: i2.o_2) = Tag.read(tagReader) }
        }
    }
    class Label {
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
    class Reference {
        internal object Readers {
            internal object DetailReader: Function1<i2.o_2, Detail> { override operator fun invoke(detailReader: i2.o_2) = Detail.read(detailReader) }
        }
    }
    class Detail {
        internal object Readers {
            internal object StatusReader: Function1<i2.o_2, Status> { override operator fun invoke(statusReader: i2.o_2) = Status.read(statusReader) }
            internal object LabelReader: Function1<i2.o_2, Label> { override operator fun invoke(labelReader: i2.o_2) = Label.read(labelReader) }
        }
    }
    class Summary {
        internal object Readers {
            internal object ItemReader: Function1<i2.o_2, Item> { override operator fun invoke(itemReader: i2.o_2) = Item.read(itemReader) }
        }
    }
    class Group2 {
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
    class Link {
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

    class Document {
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
