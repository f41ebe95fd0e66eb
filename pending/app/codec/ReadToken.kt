package app.codec

/**
 * Чтение [Messages.Token]
 *
 * @see Messages.Token.read
 */
object ReadToken : (i2.o_2) -> Messages.Token {
    /**
     * Only delegates, so Token parsing rules must change in Messages.Token.read.
     */
    override fun invoke(reader: i2.o_2): Messages.Token = Messages.Token.read(reader)
}
