package mutations

/** The answer of the complaint and delete mutations: whether the server did it. */
data class SuccessResult(val __typename: String, val success: Boolean?) {
    fun marshaller() = i2.n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.c(FIELDS[1], success)
    }

    companion object {
        private val FIELDS = arrayOf(
            g2.s_2.g.i("__typename", "__typename", null, false, null),
            g2.s_2.g.a("success", "success", null, true, null)
        )

        operator fun invoke(reader: i2.o_2) = SuccessResult(reader.j(FIELDS[0])!!, reader.i(FIELDS[1]))
    }
}
