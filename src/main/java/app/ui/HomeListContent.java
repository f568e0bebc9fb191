/*
 * Fills the LazyColumn each time its content builder runs. Each section becomes one item holding a
 * composable lambda instance with its own fixed key. Which sections appear depends only on whether
 * the query text is empty. The search results are computed elsewhere and passed in as results.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.calc.CalcRegistry;
import app.compose.content.ContentLambda;

import com.kalkulator_lengkap.app.AppState;

import java.util.List;

/**
 * The home screen's LazyColumn: the search field, then the matching calculators while a query is
 * typed; otherwise the first category as a wide card, the popular calculators, the grid of the
 * other categories and the scientific calculator card.
 */
public final class HomeListContent implements Function1 {
    public final String query;
    public final List results;
    public final MutableState queryState;
    public final AppState state;
    public final AppColors colors;

    public HomeListContent(String query, List results, MutableState queryState, AppState state, AppColors colors) {
        this.query = query;
        this.results = results;
        this.queryState = queryState;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope list = (LazyListScope) scopeArg;
        // The search field item comes first in both branches, so it stays at the top while the
        // content below it switches.
        list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1370437520, true, new CardDrawActions(queryState, 1)));
        // Any non-empty query, even a single space, replaces all home sections with the results
        // card. results is passed as given, with no check for an empty list.
        if (query.length() > 0) {
            list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1549432381, true, new RowContent(state, results, 5)));
        } else {
            List themes = CalcRegistry.themes;
            // The whole theme list goes to the wide card. The grid item below drops the first
            // entry, so that category is not repeated.
            list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1013209590, true, new ContentLambda(7, themes, state)));
            list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1205112309, true, new FavoriteContent(state, 2)));
            list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1882960524, true,
                    new ContentLambda(5, CollectionsKt.drop(themes, 1), state)));
            // The scientific calculator card takes the colours rather than a list.
            list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1356094387, true, new ContentLambda(6, colors, state)));
        }
        return Unit.INSTANCE;
    }
}
