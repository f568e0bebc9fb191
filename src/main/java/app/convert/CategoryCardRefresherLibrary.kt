// Library converter and callback lambdas (Compose animation VectorConverters, foundation and saver internals) split from CategoryCardRefresher; kept out of the build because the served library is built instead.
package app.convert

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.calculator.Converters
import app.calculator.Expr
import app.calculator.Leaf
import app.calculator.Named
import app.calculator.Node
import app.calculator.Quad
import app.calculator.Range
import counter.CounterPainter
import counter.CounterState
import counter.TabKind
import counter.ThemeColor
import flags.Flag
import geometry.FloatRect
import geometry.PackedSize
import layout.Placeholder
import locals.DensityLocals
import pipeline.Step
import platform.Leanback
import platform.NoLeanback
import runtime.Composer
import runtime.ComposerUtils
import runtime.Wrapper
import selection.Unspecified
import settings.Keys
import settings.Settings
import style.FloatPair
import style.StyleMask
import units.Density
import units.PackedIntSize
import units.PackedOffset

/**
 * A one-argument function object whose case is chosen by id. Ids 0 to 10, 12 to 20 and 24 to 28
 * have branches; every other id, including 11 and 21 to 23, falls through, casts the argument to a
 * list and builds a FloatPair from its first two entries.
 */
class CategoryCardRefresherLibrary(
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                val v = arg as Vec2
                // The raw float bits are packed with x in the upper 32 bits and y in the lower 32;
                // masking y keeps its sign bits out of the upper half. Vec2(1f, 2f) packs to
                // 0x3F80000040000000.
                return PackedSize((v.x.toRawBits().toLong() shl 32) or (v.y.toRawBits().toLong() and 0xffffffffL))
            }
            1 -> {
                val l = (arg as PackedOffset).packedValue
                // shr 32 is arithmetic, so each half is read back as a signed int; packing -3
                // above 5 gives Vec2(-3f, 5f).
                return Vec2((l shr 32).toInt().toFloat(), (l and 0xffffffffL).toInt().toFloat())
            }
            2 -> {
                val v = arg as Vec2
                // Math.round rounds half up, so (1.5, -2.5) becomes 1 and -2.
                return PackedOffset((Math.round(v.x).toLong() shl 32) or (Math.round(v.y).toLong() and 0xffffffffL))
            }
            3 -> {
                val l = (arg as PackedIntSize).packedValue
                return Vec2((l shr 32).toInt().toFloat(), (l and 0xffffffffL).toInt().toFloat())
            }
            4 -> {
                val v = arg as Vec2
                // Negative sizes are clamped to zero
                val width = Math.round(v.x).let { if (it < 0) 0 else it }
                val height = Math.round(v.y).let { if (it >= 0) it else 0 }
                // For example, Vec2(-0.4, 3.6) rounds to 0 and 4, and a rounded -2 would be
                // clamped to 0.
                val pair = PackedIntSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
                return pair
            }
            5 -> {
                val r = arg as FloatRect
                // Cases 5 and 6 map left, top, right and bottom to x, y, z and w in the same
                // order, so each undoes the other.
                return Vec4(r.left, r.top, r.right, r.bottom)
            }
            6 -> {
                val v = arg as Vec4
                return FloatRect(v.x, v.y, v.z, v.w)
            }
            7 -> {
                val h = arg as Vec1
                return h.value
            }
            8 -> {
                val size = arg as PackedSize
                val l = size.packedValue
                // Both halves NaN marks an unspecified value
                return if ((0x7fffffff7fffffffL and l) != 9205357640488583168L) {
                    Vec2(Float.fromBits((l shr 32).toInt()), Float.fromBits((size.packedValue and 0xffffffffL).toInt()))
                } else {
                    Unspecified.vector
                }
            }
            9 -> {
                val v = arg as Vec2
                // Packs exactly as case 0 does.
                return PackedSize((v.x.toRawBits().toLong() shl 32) or (v.y.toRawBits().toLong() and 0xffffffffL))
            }
            10 -> {
                (arg as Step).run()
                return Unit
            }
            12 -> {
                // Cases 12, 13 and 19 only cast their argument and return Unit; 12 accepts null,
                // while 13 and 19 fail on null or on a wrong type.
                arg as Placeholder?
                return Unit
            }
            13 -> {
                arg as Long
                return Unit
            }
            14 -> {
                val composer = arg as Composer
                val context = ComposerUtils.consume(composer, LocalContext) as Context
                val density = ComposerUtils.consume(composer, DensityLocals.density) as Density
                val state = ComposerUtils.consume(composer, ThemeColor.Key) as CounterState?
                return state?.let {
                    CounterPainter(context, density, it.value, it.palette)
                }
            }
            15 -> {
                val id = arg as Int
                return TabKind(id)
            }
            16 -> {
                val settings = arg as Settings
                // Every call writes true under Keys.hot.
                settings.put(Keys.hot, true)
                return Unit
            }
            17 -> {
                val composer = arg as Composer
                val context = ComposerUtils.consume(composer, LocalContext) as Context
                // Chooses Leanback.spec only on devices that report the android.software.leanback
                // system feature.
                return if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    NoLeanback.spec
                } else {
                    Leanback.spec
                }
            }
            18 -> {
                // Returns true for any Flag or for null.
                arg as Flag?
                return true
            }
            19 -> {
                arg as Float
                return Unit
            }
            20 -> {
                val b = arg as Wrapper
                // Runs inline only when it is set.
                b.inline?.invoke()
                return Unit
            }
            24 -> {
                val previous = arg as Node?
                return previous !is Leaf
            }
            25 -> {
                val r = arg as Range<*>
                // A range from 1 to 5 prints as "[1, 5)".
                return "[" + r.start + ", " + r.end + ')'
            }
            26 -> {
                val parts = arg as List<Any?>
                val restore = Converters.exprConverter.restore as (Any?) -> Any?
                val first = parts[0].let { if (it != false && it != null) restore(it) as Expr? else null }
                val second = parts[1].let { if (it != false && it != null) restore(it) as Expr? else null }
                val third = parts[2].let { if (it != false && it != null) restore(it) as Expr? else null }
                val fourth = parts[3].let { if (it != false && it != null) restore(it) as Expr? else null }
                return Quad(first, second, third, fourth)
            }
            27 -> {
                val parts = arg as List<Any?>
                val items = parts[1].let {
                    // The list is restored the same way, but the text must be non-null, or the !!
                    // throws.
                    if (it != false && it != null) (Converters.listConverter.restore as (Any?) -> Any?)(it) as List<*>? else null
                }
                val text = parts[0] as String?
                return Named(items, text!!)
            }
            28 -> {
                val mask = arg as Int
                return StyleMask(mask)
            }
        }
        // Fallback for ids with no branch: the argument must be a list with at least two floats.
        val parts = arg as List<Float>
        return FloatPair(parts[0].toFloat(), parts[1].toFloat())
    }
}
