// Bridge: com.google.gson.e_2 is the obfuscated name of com.google.gson.Gson.
package com.google.gson

typealias e_2 = Gson
