/*
 * Reads and writes one side of a match: the team object, kept as event, with its id, an optional
 * name and two required pictures. read walks team, then its logo and kit objects, and each picture
 * takes its data from the LogoFragment spread on it. marshaller writes the same path back and tags
 * each picture with the fixed typename statPic before writing the fragment.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/** fragment SideFragment on statTeamMatch: the side's team with its logo (home) and kit (away) pictures. */
data class SideFragment(val event: Event?) {
    data class Event(val id: String, val name: String?, val home: Picture, val away: Picture) {
        fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeString(EVENT[0], id); w.writeString(EVENT[1], name); w.writeObject(EVENT[2], home.marshaller()); w.writeObject(EVENT[3], away.marshaller())
        }
    }

    /** A picture object spreading LogoFragment. */
    data class Picture(val badge: Badge) {
        data class Badge(val logoFragment: LogoFragment)

        /**
         * Only the LogoFragment is kept when reading, so the picture's typename is always written
         * as statPic.
         */
        fun marshaller() = ResponseFieldMarshaller { w -> w.writeString(TYPENAME, "statPic"); w.writeFragment(badge.logoFragment.marshaller()) }
    }

    fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], event?.marshaller()) }

    companion object {
        private val TYPENAME = ResponseField.forString("__typename", "__typename", null, false, null)
        private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
        private val FIELDS = arrayOf(ResponseField.forObject("team", "team", null, true, null))
        private val EVENT = arrayOf(
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forObject("logo", "logo", null, false, null),
            ResponseField.forObject("kit", "kit", null, false, null)
        )

        /**
         * Reads the spread LogoFragment; the !! makes a picture without it throw.
         */
        private fun picture(reader: ResponseReader) = Picture(Picture.Badge(reader.readFragment(FRAGMENT) { LogoFragment.read(it) }!!))

        /**
         * A null team gives a SideFragment whose event is null. When the team is present, its id,
         * logo and kit must all be present or the read throws. logo fills home and kit fills away.
         */
        fun read(reader: ResponseReader) = SideFragment(reader.readObject(FIELDS[0]) { team ->
            Event(team.readString(EVENT[0])!!, team.readString(EVENT[1]), team.readObject(EVENT[2]) { picture(it) }!!, team.readObject(EVENT[3]) { picture(it) }!!)
        })
    }
}
