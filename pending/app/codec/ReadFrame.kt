package app.codec

/**
 * Чтение [Messages.Frame]
 *
 * @see Messages.Frame.read
 */
object ReadFrame : (i2.o_2) -> Messages.Frame {
    /**
     * All parsing and its failures come from Messages.Frame.read, not from here.
     */
    override fun invoke(reader: i2.o_2): Messages.Frame = Messages.Frame.read(reader)
}
