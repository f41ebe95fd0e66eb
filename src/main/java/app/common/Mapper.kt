package app.common

import base.BaseMapper

/** A [BaseMapper] whose subclasses map in [mapNothing]. */
abstract class Mapper<I, O> : BaseMapper<I, O>() {

    abstract fun mapNothing(input: I?): O?

    override fun map(input: I?): O? = mapNothing(input)
}
