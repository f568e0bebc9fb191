/*
 * Stateless Screen singleton for the Home tab; the private constructor allows no other instance.
 */
package app.ui;

/** The Home tab. */
public final class TabKind implements Screen {

	public static final TabKind INSTANCE = new TabKind();

	private TabKind() {
	}
}
