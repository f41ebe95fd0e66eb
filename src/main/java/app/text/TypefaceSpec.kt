/*
 * Holds a font family and style, building a Typeface on request.
 */
package app.text

import android.graphics.Typeface

class TypefaceSpec(val family: String, private val style: Int) {
	
	fun createTypeface(): Typeface {
		return Typeface.create(family, style)
	}
}
