/*
 * ServiceImpl keeps a Gson and a coroutine scope provider; Service declares nothing.
 */
package service

import app.coroutines.CoroutineScopeProvider
import com.google.gson.Gson

interface Service

class ServiceImpl(private val gson: Gson, private val scopeProvider: CoroutineScopeProvider) : Service
