// Library lambdas (the ui-text PlatformParagraphStyle and EmojiSupportMatch saver restores) split from CalculatorTools; kept out of the build because the served library is built instead.
package app.calculator

import app.model.Reading
import app.model.ReadingPair

class CalculatorToolsLibrary(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Any?): Any? = when (kind) {
        // list[0] is the raw reading, decoded through Codecs.reading, and list[1] is the flag
        // paired with its value.
        0 -> {
            val list = x as List<Any?>
            val raw = list[0]
            val isFalse = raw == false
            var flag: Boolean? = null
            val codec = Codecs.reading
            val reading = if (isFalse || raw == null) {
                null
            } else {
                (codec.fromRaw as (Any?) -> Any?)(raw) as Reading
            }
            val value = reading!!.value
            val second = list[1]
            if (second != null) {
                flag = second as Boolean
            }
            ReadingPair(value, flag!!)
        }
        1 -> Reading(x as Int)
        else -> throw IllegalArgumentException()
    }
}
