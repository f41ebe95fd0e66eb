package app.codec

/**
 * Чтение [Messages.Chunk]
 *
 * @see Messages.Chunk.read
 */
object ReadChunk : (i2.o_2) -> Messages.Chunk {
    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    override fun invoke(reader: i2.o_2): Messages.Chunk = Messages.Chunk.read(reader)
}
