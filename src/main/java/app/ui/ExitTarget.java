/*
 * Stateless Screen singleton for the History tab; the private constructor allows no other
 * instance.
 */
package app.ui;

/** The History tab. */
public final class ExitTarget implements Screen {

	public static final ExitTarget INSTANCE = new ExitTarget();

	private ExitTarget() {
	}
}
