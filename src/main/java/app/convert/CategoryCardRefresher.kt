/*
 * Picks one single-argument behavior by id: 11 sets accessibility semantics, 21 to 23 produce text
 * through JsOperations.joinMessages, and other ids return Unit.
 */
package app.convert

import app.calc.JsOperations
import app.calc.Undefined
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Shared converter and callback lambdas, selected by [id]. */
class CategoryCardRefresher(
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            11 -> {
                // The cast throws ClassCastException if id 11 gets any other argument type.
                val s = arg as SemanticsPropertyReceiver
                s.contentDescription = "Ikon Kalkulator Lengkap Plus"
                s.role = Role.Image
                return Unit
            }
            21 -> {
                val previous = arg
                // Null and Undefined both yield an empty string instead of being joined.
                return if (previous != null && previous !== Undefined) {
                    JsOperations.joinMessages(previous)
                } else {
                    ""
                }
            }
            22 -> {
                // Unlike 21 and 23, null or Undefined goes straight to joinMessages.
                return JsOperations.joinMessages(arg)
            }
            23 -> {
                val previous = arg
                return if (previous != null && previous !== Undefined) {
                    JsOperations.joinMessages(previous)
                } else {
                    ""
                }
            }
        }
        // Only unmatched ids reach here.
        return Unit
    }
}
