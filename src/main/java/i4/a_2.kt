@file:JvmName("a_2")

package i4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The node update that R8 outlined from every inlined Row, Column and Box: sets the composite key hash through
 * [setHash] (ComposeUiNode.SetCompositeKeyHash), then reconciles with [reconcile].
 */
fun <T> q(hash: Int, composer: Composer, setHash: T.(Int) -> Unit, composer2: Composer, reconcile: T.() -> Unit) {
    Updater<T>(composer).set(hash, setHash)
    Updater<T>(composer2).reconcile(reconcile)
}
