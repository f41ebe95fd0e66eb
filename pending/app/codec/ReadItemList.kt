package app.codec

/**
 * Чтение [Messages.Item] из списка
 */
object ReadItemList : (i2.o_2.b_2) -> Messages.Item {
    /**
     * The element is read by ReadItemInH2, so Item parsing rules live in Messages.Item.read.
     */
    override fun invoke(reader: i2.o_2.b_2): Messages.Item = reader.b(ReadItemInH2)
}
