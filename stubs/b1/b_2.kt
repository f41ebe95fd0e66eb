// Bridge: b1.b_2.a is androidx.viewbinding.ViewBindings.findChildViewById under its obfuscated name.
package b1

import android.view.View
import androidx.viewbinding.ViewBindings

object b_2 {
    @JvmStatic
    fun a(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
