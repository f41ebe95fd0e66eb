package app.codec

/**
 * Чтение [Messages.Event]
 *
 * @see Messages.Event.read
 */
object ReadEvent : (i2.o_2) -> Messages.Event {
    /**
     * Only delegates, so Event parsing rules must change in Messages.Event.read.
     */
    override fun invoke(reader: i2.o_2): Messages.Event = Messages.Event.read(reader)
}
