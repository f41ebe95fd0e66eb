/*
 * Writes each item of a list to the given writer, in list order.
 */
package app.codec

/**
 * Сериализация списка [Messages.Item]
 *
 * @see Messages.Item.marshaller
 */
object WriteItemList : (List<Messages.Item?>?, i2.p_2.b_2) -> Unit {
    override fun invoke(input: List<Messages.Item?>?, writer: i2.p_2.b_2) {
        // A null list writes nothing, while a null element still reaches the writer as null.
        input?.forEach { value ->
            writer.a(value?.marshaller())
        }
    }
}
