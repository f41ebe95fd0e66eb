/*
 * Function object that hands the reader to Messages.Status.read and returns its result.
 */
package app.codec

/**
 * Чтение [Messages.Status]
 *
 * @see Messages.Status.read
 */
object ReadStatus : (i2.o_2) -> Messages.Status {
    override fun invoke(reader: i2.o_2): Messages.Status = Messages.Status.read(reader)
}
