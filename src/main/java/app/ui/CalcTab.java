/*
 * Stateless Screen singleton for the Scientific tab; the private constructor allows no other
 * instance.
 */
package app.ui;

/** The Scientific tab. */
public final class CalcTab implements Screen {

	public static final CalcTab INSTANCE = new CalcTab();

	private CalcTab() {
	}
}
