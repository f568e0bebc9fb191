package app.ui;

/** One entry of the back stack: a tab, a category (ThemeListItem) or a calculator page (CalcStateKey). */
public interface Screen {
}
