package app.codec

/**
 * Чтение [Messages.Query]
 *
 * @see Messages.Query.read
 */
object ReadQuery : (i2.o_2) -> Messages.Query {
    /**
     * All parsing and its failures come from Messages.Query.read, not from here.
     */
    override fun invoke(reader: i2.o_2): Messages.Query = Messages.Query.read(reader)
}
