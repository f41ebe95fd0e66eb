package app.codec

/**
 * Чтение [Messages.Batch]
 *
 * @see Messages.Batch.read
 */
object ReadBatch : (i2.o_2) -> Messages.Batch {
    /**
     * Stateless function object, passable wherever a reader of Batch is expected.
     */
    override fun invoke(reader: i2.o_2): Messages.Batch = Messages.Batch.read(reader)
}
