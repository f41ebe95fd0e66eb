package app.codec

/**
 * Чтение [Messages.Item]
 *
 * @see Messages.Item.read
 */
object ReadItemInH2 : (i2.o_2) -> Messages.Item {
    /**
     * Also handed to reader.b by ReadItemList as the per-element reader.
     */
    override fun invoke(reader: i2.o_2): Messages.Item = Messages.Item.read(reader)
}
