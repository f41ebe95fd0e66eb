/*
 * Wraps ModuleConfig's definitions in one lazily started Koin module, returned by getModule.
 */
package app.di8

import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module(
    createdAtStart = false,
    moduleDeclaration = ModuleConfig
)

fun getModule(): Module = module
