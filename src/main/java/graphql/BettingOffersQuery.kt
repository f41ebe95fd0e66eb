package graphql

import app.auth.facebook.NewsQuery
import app.auth.facebook.NewsVariables
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** The bookmakers whose offers the feed shows. */
class BettingOffersQuery : NewsQuery<BettingOffersQuery.Data>("BettingOffers", DOCUMENT, Data::map) {
    override fun variables() = NewsVariables()

    data class Bookmaker(val __typename: String, val id: String, val name: String, val url: String?, val logo: String?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id); w.writeString(FIELDS[2], name)
            w.writeString(FIELDS[3], url); w.writeString(FIELDS[4], logo)
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forString("logo", "logo", null, true, null))
            fun map(reader: ResponseReader) = Bookmaker(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!,
                reader.readString(FIELDS[2])!!, reader.readString(FIELDS[3]), reader.readString(FIELDS[4]))
        }
    }

    data class BookmakersList(val __typename: String, val bookmakers: List<Bookmaker?>?) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(FIELDS[0], __typename)
            w.writeList(FIELDS[1], bookmakers) { items, writer -> items?.forEach { writer.writeObject(it?.marshaller()) } }
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("bookmakers", "bookmakers", null, true, null))
            fun map(reader: ResponseReader) = BookmakersList(reader.readString(FIELDS[0])!!,
                reader.readList(FIELDS[1]) { item -> item.readObject { Bookmaker.map(it) } })
        }
    }

    data class BettingQueries(val __typename: String, val bookmakersList: BookmakersList?) {
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(FIELDS[0], __typename); w.writeObject(FIELDS[1], bookmakersList?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("bookmakersList", "bookmakersList", null, true, null))
            fun map(reader: ResponseReader) = BettingQueries(reader.readString(FIELDS[0])!!, reader.readObject(FIELDS[1]) { BookmakersList.map(it) })
        }
    }

    data class Data(val bettingQueries: BettingQueries?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], bettingQueries?.marshaller()) }
        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("bettingQueries", "bettingQueries", null, true, null))
            fun map(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { BettingQueries.map(it) })
        }
    }

    companion object {
        private const val DOCUMENT = "query BettingOffers {\n  bettingQueries { __typename bookmakersList { __typename bookmakers { __typename id name url logo } } }\n}"
    }
}
