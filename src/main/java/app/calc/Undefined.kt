package app.calc

/**
 * The JavaScript value undefined: one shared object. Java code reads it as Undefined.INSTANCE;
 * JsOperations.toJsString gives "undefined".
 */
object Undefined {
    override fun toString(): String = "undefined"
}
