/*
 * Wraps Messages.Record.read so it can be passed around as a reader function.
 */
package app.codec

/**
 * Чтение [Messages.Record]
 *
 * @see Messages.Record.read
 */
object ReadRecord : (i2.o_2) -> Messages.Record {
    override fun invoke(reader: i2.o_2): Messages.Record = Messages.Record.read(reader)
}
