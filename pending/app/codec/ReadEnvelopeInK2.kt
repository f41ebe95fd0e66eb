package app.codec

/**
 * Чтение [Envelope]
 *
 * @see Envelope.read
 */
object ReadEnvelopeInK2 : (i2.o_2) -> Envelope {
    /**
     * Same behaviour as ReadEnvelopeInG2, since both only call Envelope.read.
     */
    override fun invoke(reader: i2.o_2): Envelope = Envelope.read(reader)
}
