package base

/** Maps one model to another; a null input maps to null. */
abstract class BaseMapper<I, O> {

    /** A mapper overrides map or convert; each defaults to the other. */
    open fun map(input: I?): O? = convert(input)

    open fun convert(input: I?): O? = map(input)

    open fun mapItem(input: I?): O? = map(input)

    fun transform(input: I?): O? = map(input)

    fun mapNullable(input: I?): O? = map(input)

    fun mapNotNull(input: I?): O? = map(input)

    fun mapNonNull(input: I?): O? = map(input)

    fun mapOrNull(input: I?): O? = map(input)

    /** The mapped items; those that map to null are left out. */
    fun map(input: List<I?>): List<O & Any> = input.mapNotNull { map(it) }

    /** The mapped items; those that map to null are left out. */
    fun mapList(input: List<I>?): List<O & Any> = input.orEmpty().mapNotNull { map(it) }
}
