package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInF2 : (i2.o_2) -> Payload {
    /**
     * Behaves exactly like the other Payload readers, since all call Payload.read.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
