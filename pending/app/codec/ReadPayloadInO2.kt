package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInO2 : (i2.o_2) -> Payload {
    /**
     * Only delegates, so Payload parsing rules must change in Payload.read.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
