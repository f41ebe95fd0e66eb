package app.codec

/**
 * Чтение [Messages.Reply]
 *
 * @see Messages.Reply.read
 */
object ReadReply : (i2.o_2) -> Messages.Reply {
    /**
     * Stateless function object, passable wherever a reader of Reply is expected.
     */
    override fun invoke(reader: i2.o_2): Messages.Reply = Messages.Reply.read(reader)
}
