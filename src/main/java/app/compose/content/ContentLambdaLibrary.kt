// Library lambdas (Compose ui-text, foundation and pager internals) split from ContentLambda; kept out of the build because the served library is built instead.
package app.compose.content

import a3.c_2
import a3.d_2
import android.graphics.Typeface
import android.text.Spannable
import h1.r_2
import m0.k0_2
import m0.m0_2
import q.g1_2
import r0.j2
import app.calculator.e0_2
import u.u_2
import v2.b_2
import w2.d0_2
import w2.k_2
import w2.t_2
import y.a0_2

/**
 * A three-argument function object whose behaviour is chosen by caseIndex when it is built;
 * captureA and captureB hold the values the chosen case closes over, and invoke casts its three
 * parameters to the types that case expects, so arguments that do not match the caseIndex fail
 * with a ClassCastException.
 */
class ContentLambdaLibrary(
    @JvmField val caseIndex: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Cases 0, 1 and 2 have their own branches; every other caseIndex, negative ones included,
     * takes the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
    {
        when (caseIndex) {
            0 -> {
                val spannable = captureA as Spannable
                val paragraph = captureB as c_2
                val spanStyle = p1 as e0_2
                val start = p2 as Int
                val end = p3 as Int
                val family = spanStyle.f
                // A missing weight falls back to t_2.n, a missing style to 0 and a missing
                // synthesis to 65535, so the font request below always receives four values.
                val weight = spanStyle.c ?: t_2.n
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 65535
                val resolver = paragraph.k as d_2
                val fontRequest =
                    (resolver.n as k_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A request that is not a d0_2 is passed with the previous resolver.s to g7.e, and
                // the result replaces resolver.s before its m field is taken as the typeface, so
                // resolver.s carries state from one call to the next; a d0_2 gives its typeface
                // straight from j.
                if (fontRequest !is d0_2) {
                    val previous = resolver.s
                    val holder = g7.e(fontRequest, previous)
                    resolver.s = holder
                    typeface = holder.m as Typeface
                } else {
                    typeface = fontRequest.j as Typeface
                }

                // The span covers start up to end, and being exclusive at both ends it does not
                // grow when text is inserted at either edge.
                spannable.setSpan(
                    b_2(1, typeface), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                return Unit
            }
            1 -> {
                val calculation = captureA as () -> Any?
                val modifierFactory = captureB as (Any?) -> Any?
                p1 as r_2
                val composer = p2 as r0.e0_2
                p3 as Int
                composer.W(759876635)

                // Each slot read with L is compared by identity against this sentinel, and only on
                // a match is the value built and stored with g0, so the three values below are
                // created once and then reused.
                val empty = r0.j_2.a
                var state = composer.L()
                if (state === empty) {
                    state = r0.p_2.l(calculation)
                    composer.g0(state)
                }
                val targetState = state as j2

                var animatable = composer.L()
                if (animatable === empty) {
                    // The second slot starts from the field a of the first slot's current value,
                    // copied into a new n1.b_2.
                    val initial = n1.b_2((targetState.value as n1.b_2).a)
                    animatable = m.c_2(initial, m0_2.b, n1.b_2(m0_2.c), 8)
                    composer.g0(animatable)
                }
                val animatableValue = animatable as m.c_2

                // The effect slot is rebuilt when composer.h reports a change for the animatable
                // or the slot is still empty, so a new animatable always gets a new effect.
                val changed = composer.h(animatableValue)
                var effect = composer.L()
                if (changed || effect === empty) {
                    effect = h0.k_2(targetState, animatableValue, null, 3)
                    composer.g0(effect)
                }
                r0.p_2.e(effect as (Any?, Any?) -> Any?, Unit, composer)

                val animatedValue = animatableValue.c
                // The supplier is rebuilt on the same terms, keyed on the current value c through
                // composer.f.
                val instanceChanged = composer.f(animatedValue)
                var valueSupplier = composer.L()
                if (instanceChanged || valueSupplier === empty) {
                    valueSupplier = k0_2(animatedValue, 0)
                    composer.g0(valueSupplier)
                }

                // modifierFactory receives the supplier, not the value itself; composer.p(false)
                // is the last composer call before the modifier is returned.
                val modifier =
                    modifierFactory(valueSupplier as () -> Any?) as r_2

                composer.p(false)
                return modifier
            }
            2 -> {
                val dropdownItemAction = captureA as (Any?) -> Any?
                val dropdownMenuState = captureB as p.c_2
                p1 as u_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int
                // composer.O gets bit 1 of changed and whether the bits 0x11 differ from 16; for
                // example, changed 16 gives O(0, false) and changed 17 gives O(1, true). When O
                // returns false, composer.R runs instead of the body.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    var rememberedValue = composer.L()
                    if (rememberedValue === r0.j_2.a) {
                        rememberedValue = p.d_2()
                        composer.g0(rememberedValue)
                    }
                    val items = rememberedValue as p.d_2
                    // The remembered items object is reused across calls, so its list a is cleared
                    // before dropdownItemAction refills it; without the clear, entries from
                    // earlier calls would pile up.
                    items.a.clear()
                    dropdownItemAction(items)
                    items.a(dropdownMenuState, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Picks the snap target (lower or upper bound) from fling velocity and page offset
                val pagerState: a0_2 = captureA as y.b_2
                val layoutDirection = captureB as e3.m_2
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                // forward comes from e7.e.G and is flipped when the orientation is not Vertical
                // and the layout direction is not Ltr.
                var forward = e7.e.G(pagerState, velocity)
                val orientation = pagerState.k().e
                if (orientation != g1_2.Vertical && layoutDirection != e3.m_2.Ltr) {
                    forward = !forward
                }

                val pageSize = pagerState.k().b
                val offsetFraction =
                    if (pageSize == 0) 0.0f else e7.e.B(pagerState) / pageSize
                val fraction = offsetFraction - offsetFraction.toInt()

                val density = pagerState.n
                // direction is 0 when the speed is below density.y(r.k_2.a); otherwise it is 1 for
                // a positive velocity and 2 for any other.
                val direction =
                    if (!(Math.abs(velocity) < density.y(r.k_2.a))) {
                        if (velocity > 0.0f) 1 else 2
                    } else {
                        0
                    }

                if (direction == 0) {
                    // For a slow fling, a fraction above one half picks the upper bound when going
                    // forward. Otherwise, an offset at or past the threshold picks it when not
                    // going forward. Failing both, the bound nearer zero wins: lower -30 and upper
                    // 50 keep -30.
                    val snapToUpper =
                        if (Math.abs(fraction) > 0.5f) {
                            forward
                        } else if (
                            Math.abs(offsetFraction) >=
                            Math.abs(
                                Math.min(
                                    pagerState.n.y(y.d0_2.a),
                                    pagerState.m() / 2.0f,
                                ) / pagerState.m(),
                            )
                        ) {
                            !forward
                        } else {
                            !(Math.abs(lowerBound) < Math.abs(upperBound))
                        }
                    if (snapToUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // direction 1 returns upperBound; direction 2 leaves lowerBound as it is.
                    lowerBound = upperBound
                }

                return lowerBound
            }
        }
    }
}
