/*
 * Maps a tour object with an optional progress value and an optional list of items, each item
 * wrapping a MatchRecord that MatchRecord.map reads and MatchRecord's marshaller writes. The field
 * definitions in the companion are shared by map and marshaller, and the __typename values are
 * written as fixed strings rather than kept in the record.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** A match's tour: its round (progress) and matches, as OtherTourMatchList selects them. */
data class TourMatchRecord(val progress: Progress?, val items: List<Item?>?) {
    data class Progress(val value: Int?)
    data class Item(val wrapper: Wrapper)
    /** The item's fields of the TourMatchFragment spread. */
    data class Wrapper(val match: MatchRecord)

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { w ->
        w.writeString(typename, "statTour")
        /**
         * A null progress writes a null object; otherwise a nested object with its own typename
         * and a nullable value.
         */
        w.writeObject(progress_, progress?.let { p -> ResponseFieldMarshaller { it.writeString(typename, "statProgress"); it.writeInt(value, p.value) } })
        w.writeList(items_, items) { list, writer ->
            list?.forEach { item ->
                writer.writeObject(item?.let { i -> ResponseFieldMarshaller { it.writeString(typename, "statTourItem"); it.writeObject(match, i.wrapper.match.marshaller()) } })
            }
        }
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val progress_ = ResponseField.forObject("progress", "progress", null, true, null)
        private val value = ResponseField.forInt("value", "value", null, true, null)
        private val items_ = ResponseField.forList("items", "items", null, true, null)
        private val match = ResponseField.forObject("match", "match", null, false, null)

        /**
         * A null item stays null in the list, but an item without its match fails at the !!.
         */
        fun map(reader: ResponseReader) = TourMatchRecord(
            reader.readObject(progress_) { Progress(it.readInt(value)) },
            reader.readList(items_) { item -> item.readObject { i -> Item(Wrapper(i.readObject(match) { MatchRecord.map(it) }!!)) } }
        )
    }
}
