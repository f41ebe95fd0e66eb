/*
 * Function object that decodes a Messages.Field by delegating to Messages.Field.read.
 */
package app.codec

/**
 * Чтение [Messages.Field]
 *
 * @see Messages.Field.read
 */
object ReadFieldInI2 : (i2.o_2) -> Messages.Field {
    override fun invoke(reader: i2.o_2): Messages.Field = Messages.Field.read(reader)
}
