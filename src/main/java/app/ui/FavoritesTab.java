/*
 * Stateless Screen singleton for the Favorites tab; the private constructor allows no other
 * instance.
 */
package app.ui;

/** The Favorites tab. */
public final class FavoritesTab implements Screen {

	public static final FavoritesTab INSTANCE = new FavoritesTab();

	private FavoritesTab() {
	}
}
