@file:JvmName("NodeUpdater")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Updater.set-impl / reconcile-impl under the names that the Java calls: the node setters of every Row, Column and
// Box that the compiler inlined into the Java (ComposeUiNode.SetMeasurePolicy, SetModifier, ...). Updater's constructor
// is @PublishedApi internal (the inline ComposeNode functions call it), hence the suppression above.

/** Updater.set: applies [value] through [setter] to the current node when it is new or changed. */
fun <T, V> set(setter: T.(V) -> Unit, value: V, composer: Composer) = Updater<T>(composer).set(value, setter)

/** Updater.reconcile: runs [block] on the current node at each recomposition. */
fun <T> reconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/**
 * The node update that R8 outlined from every inlined Row, Column and Box: sets the composite key hash through
 * [setHash] (ComposeUiNode.SetCompositeKeyHash), then reconciles with [reconcile].
 */
fun <T> setHashThenReconcile(hash: Int, composer: Composer, setHash: T.(Int) -> Unit, composer2: Composer, reconcile: T.() -> Unit) {
    Updater<T>(composer).set(hash, setHash)
    Updater<T>(composer2).reconcile(reconcile)
}
