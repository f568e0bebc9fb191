@file:JvmName("p_2")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Updater.set-impl / reconcile-impl under the names that the Java calls: the node setters of every Row, Column and
// Box that the compiler inlined into the Java (ComposeUiNode.SetMeasurePolicy, SetModifier, ...). Updater's constructor
// is @PublishedApi internal (the inline ComposeNode functions call it), hence the suppression above.

/** Updater.set: applies [value] through [setter] to the current node when it is new or changed. */
fun <T, V> y(setter: T.(V) -> Unit, value: V, composer: Composer) = Updater<T>(composer).set(value, setter)

/** Updater.reconcile: runs [block] on the current node at each recomposition. */
fun <T> u(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
