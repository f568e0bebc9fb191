package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The onboarding pager's scroll, launched by ActionRunner and OnboardingFinisher: kinds 0 and 2 go back a page, 1 and 3 forward. */
class ActionRunnable(private val pager: PagerState, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(pager.currentPage + if (kind == 0 || kind == 2) -1 else 1)
    }
}
