package app.codec

import g2.s_2

/** fragment SideFragment on statTeamMatch: the side's team with its logo (home) and kit (away) pictures. */
data class Version(val event: Event?) {
    data class Event(val id: String, val name: String?, val home: Picture, val away: Picture) {
        fun marshaller() = i2.n_2 { w ->
            w.f(EVENT[0], id); w.f(EVENT[1], name); w.i(EVENT[2], home.marshaller()); w.i(EVENT[3], away.marshaller())
        }
    }

    /** A picture object spreading LogoFragment. */
    data class Picture(val badge: Badge) {
        data class Badge(val signature: Signature)

        fun marshaller() = i2.n_2 { w -> w.f(TYPENAME, "statPic"); w.d(badge.signature.marshaller()) }
    }

    fun marshaller() = i2.n_2 { w -> w.i(FIELDS[0], event?.marshaller()) }

    companion object {
        private val TYPENAME = s_2.g.i("__typename", "__typename", null, false, null)
        private val FRAGMENT = s_2.g.e("__typename", "__typename", null)
        private val FIELDS = arrayOf(s_2.g.h("team", "team", null, true, null))
        private val EVENT = arrayOf(
            s_2.g.i("id", "id", null, false, null),
            s_2.g.i("name", "name", null, true, null),
            s_2.g.h("logo", "logo", null, false, null),
            s_2.g.h("kit", "kit", null, false, null)
        )

        private fun picture(reader: i2.o_2) = Picture(Picture.Badge(reader.e(FRAGMENT) { Signature.read(it) }!!))

        fun read(reader: i2.o_2) = Version(reader.f(FIELDS[0]) { team ->
            Event(team.j(EVENT[0])!!, team.j(EVENT[1]), team.f(EVENT[2]) { picture(it) }!!, team.f(EVENT[3]) { picture(it) }!!)
        })
    }
}
