package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInL2 : (i2.o_2) -> Payload {
    /**
     * Identical to the other Payload readers; all call Payload.read.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
