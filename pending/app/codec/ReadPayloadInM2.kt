package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInM2 : (i2.o_2) -> Payload {
    /**
     * Adds no checks of its own, so the result is whatever Payload.read returns.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
