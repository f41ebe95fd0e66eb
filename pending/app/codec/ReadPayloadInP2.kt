package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInP2 : (i2.o_2) -> Payload {
    /**
     * Identical to ReadPayloadInF2; changing one leaves the others unchanged.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
