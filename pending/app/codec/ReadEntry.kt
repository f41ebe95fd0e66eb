package app.codec

/**
 * Чтение [Messages.Entry]
 *
 * @see Messages.Entry.read
 */
object ReadEntry : (i2.o_2) -> Messages.Entry {
    /**
     * All parsing and its failures come from Messages.Entry.read, not from here.
     */
    override fun invoke(reader: i2.o_2): Messages.Entry = Messages.Entry.read(reader)
}
