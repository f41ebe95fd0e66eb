package app.codec

/**
 * Чтение [Payload]
 *
 * @see Payload.read
 */
object ReadPayloadInN2 : (i2.o_2) -> Payload {
    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    override fun invoke(reader: i2.o_2): Payload = Payload.read(reader)
}
