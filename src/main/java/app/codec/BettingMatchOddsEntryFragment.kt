/*
 * Reads and writes a betting odds entry: optional home/draw/away odds and an optional bookmaker
 * whose optional match widget is flattened into MatchWidget. The descriptors are individual
 * companion vals that map and marshaller share. On read, the widget's nested logo object becomes
 * three logo properties. On write, marshaller rebuilds every nested object with fixed __typename
 * strings, because the data classes keep no typenames below the top level.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The BettingMatchOddsEntryFragment selection on BettingMatchOddsEntry: the home/draw/away odds
 * (BettingMatchOdsHXAFramgent) and the bookmaker with its match widget (BettingBookmakerFragment).
 */
data class BettingMatchOddsEntryFragment(
    val __typename: String,
    val hxa: Hxa?,
    val bookmaker: Bookmaker?
) {
    /**
     * The three odds are each optional, and a missing one stays null.
     */
    data class Hxa(val h: Double?, val x: Double?, val a: Double?)

    /**
     * id is required. map forces it with !! after reading it as the ID custom type.
     */
    data class Bookmaker(val id: String, val matchWidget: MatchWidget?)

    data class MatchWidget(
        val logoUrl: String?,
        val logoWidth: Int?,
        val logoHeight: Int?,
        val url: String?,
        val bonusButton: Boolean?,
        val bonusButtonText: String?,
        val bonusNoOddsText: String?,
        val primaryColor: String?,
        val secondaryColor: String?
    )

    /**
     * Holds the nested logo object only while widget() reads it. Its values are then copied into
     * MatchWidget.
     */
    private class Logo(val url: String?, val width: Int?, val height: Int?)

    /**
     * Nested typenames are written as constants such as "BettingMatchOddsHXA", since the read side
     * never keeps them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(typename, __typename)
        writer.writeObject(hxaField, hxa?.let { o ->
            ResponseFieldMarshaller { w ->
                w.writeString(typename, "BettingMatchOddsHXA")
                w.writeDouble(h, o.h); w.writeDouble(x, o.x); w.writeDouble(a, o.a)
            }
        })
        writer.writeObject(bookmakerField, bookmaker?.let { b ->
            ResponseFieldMarshaller { w ->
                w.writeString(typename, "BettingBookmaker")
                // The id goes out through the ID custom type descriptor, matching how map reads
                // it.
                w.writeCustom(id, b.id)
                w.writeObject(widgetField, b.matchWidget?.let { m ->
                    ResponseFieldMarshaller { mw ->
                        mw.writeString(typename, "BettingMatchWidget")
                        // The logo object is written even when all three logo values are null.
                        // Reading such an object back gives the same three nulls.
                        mw.writeObject(logoField, ResponseFieldMarshaller { l ->
                            l.writeString(typename, "BettingLogo")
                            l.writeString(logoUrl, m.logoUrl); l.writeInt(width, m.logoWidth); l.writeInt(height, m.logoHeight)
                        })
                        mw.writeString(url, m.url)
                        mw.writeBoolean(bonusButton, m.bonusButton)
                        mw.writeString(bonusButtonText, m.bonusButtonText)
                        mw.writeString(bonusNoOddsText, m.bonusNoOddsText)
                        mw.writeString(primaryColor, m.primaryColor)
                        mw.writeString(secondaryColor, m.secondaryColor)
                    }
                })
            }
        })
    }

    companion object {
        private val typename = ResponseField.forString("__typename", "__typename", null, false, null)
        private val hxaField = ResponseField.forObject("hxa", "hxa", null, true, null)
        private val bookmakerField = ResponseField.forObject("bookmaker", "bookmaker", null, true, null)
        private val h = ResponseField.forDouble("h", "h", null, true, null)
        private val x = ResponseField.forDouble("x", "x", null, true, null)
        private val a = ResponseField.forDouble("a", "a", null, true, null)
        /**
         * Declared as the ID custom type, so reading and writing go through the custom type path,
         * not plain strings.
         */
        private val id = ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
        private val widgetField = ResponseField.forObject("matchWidget", "matchWidget", null, true, null)
        private val logoField = ResponseField.forObject("logo", "logo", null, true, null)
        /**
         * Two descriptors have the response name "url". This one belongs inside the logo object,
         * and the widget's own url below takes an argument.
         */
        private val logoUrl = ResponseField.forString("url", "url", null, true, null)
        private val width = ResponseField.forInt("width", "width", null, true, null)
        private val height = ResponseField.forInt("height", "height", null, true, null)
        /**
         * The widget URL takes a linkType argument whose value comes from the operation variable
         * named linkType.
         */
        private val url = ResponseField.forString(
            "url", "url", mapOf("linkType" to mapOf("kind" to "Variable", "variableName" to "linkType")), true, null
        )
        private val bonusButton = ResponseField.forBoolean("bonusButton", "bonusButton", null, true, null)
        private val bonusButtonText = ResponseField.forString("bonusButtonText", "bonusButtonText", null, true, null)
        private val bonusNoOddsText = ResponseField.forString("bonusNoOddsText", "bonusNoOddsText", null, true, null)
        private val primaryColor = ResponseField.forString("primaryColor", "primaryColor", null, true, null)
        private val secondaryColor = ResponseField.forString("secondaryColor", "secondaryColor", null, true, null)

        /**
         * Reads the logo first and then the widget's own fields. A missing logo leaves logoUrl,
         * logoWidth and logoHeight all null.
         */
        private fun widget(r: ResponseReader): MatchWidget {
            val logo = r.readObject(logoField) { l -> Logo(l.readString(logoUrl), l.readInt(width), l.readInt(height)) }
            return MatchWidget(
                logo?.url, logo?.width, logo?.height, r.readString(url), r.readBoolean(bonusButton),
                r.readString(bonusButtonText), r.readString(bonusNoOddsText), r.readString(primaryColor),
                r.readString(secondaryColor)
            )
        }

        /**
         * Only __typename and the bookmaker id are forced with !!, so either being missing throws.
         * A missing odds, bookmaker or widget object stays null.
         */
        fun map(reader: ResponseReader) = BettingMatchOddsEntryFragment(
            __typename = reader.readString(typename)!!,
            hxa = reader.readObject(hxaField) { Hxa(it.readDouble(h), it.readDouble(x), it.readDouble(a)) },
            bookmaker = reader.readObject(bookmakerField) { b ->
                Bookmaker(b.readCustomType<String>(id)!!, b.readObject(widgetField) { widget(it) })
            }
        )
    }
}
