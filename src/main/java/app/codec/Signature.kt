package app.codec

import g2.s_2

/** fragment LogoFragment on statPic: the picture's main url. */
data class Signature(val value: String?) {
    fun marshaller() = i2.n_2 { w -> w.f(FIELDS[0], "statPic"); w.f(FIELDS[1], value) }

    companion object {
        private val FIELDS = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.i("main", "main", null, true, null)
        )

        fun read(reader: i2.o_2) = Signature(reader.j(FIELDS[1]))
    }
}
