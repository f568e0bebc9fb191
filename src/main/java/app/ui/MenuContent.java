/*
 * Supplies the two content lambdas of one input field. Variant 0 lays out the field row inside an
 * InputBox row scope: optional prefix text, a BasicTextField bound to a TextFieldValue state, then
 * optional suffix text. Variant 1 fills a DropdownMenu with one item per choice option. Both paths
 * write through the shared MutableState and the onValueChange callback, using handlers that are
 * remembered in the composition and rebuilt only when those inputs change.
 */
package app.ui;

import app.compose.ComposeValues;
import app.compose.ModifierCalls;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;

import app.calc.ChoiceOption;
import app.calc.InputSpec;
import app.calculator.tasks.ActionTask;
import app.lambda.ContinuationLambda;
import java.util.ArrayList;

public final class MenuContent implements Function3 {

	/**
	 * The variant is fixed by which constructor is used: the one taking inputSpec then
	 * onValueChange gives 1, and the one taking inputSpec then style gives 0.
	 */
	public final int variant;
	public final InputSpec inputSpec;
	public final Function1 onValueChange;
	public final AppColors style;
	public final MutableState state;

	public MenuContent(InputSpec inputSpec, Function1 onValueChange, AppColors style, MutableState state) {
		this.variant = 1;
		this.inputSpec = inputSpec;
		this.onValueChange = onValueChange;
		this.style = style;
		this.state = state;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object flags) {
		switch (this.variant) {
			case 0:
				{
					RowScope scope = (RowScope) receiver;
					Composer composer = (Composer) composerArg;
					int intValue = (Integer) flags;
					Intrinsics.checkNotNullParameter(scope, "$this$InputBox");
					// When the caller left the receiver's two flag bits unset, the composer is
					// asked whether the scope changed, and 4 (changed) or 2 (same) is recorded.
					if ((6 & intValue) == 0) {
						intValue |= composer.changed(scope) ? 4 : 2;
					}
					// The body is skipped only when the masked flags equal 18, meaning the scope
					// and the next slot are both reported unchanged and nothing is forced; for
					// example, flags 20 mask to 16, so the row is composed again.
					if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
						InputSpec spec = this.inputSpec;
						int length = spec.prefix.length();
						Modifier base = Modifier.Companion;
						AppColors style = this.style;
						if (length > 0) {
							// Separate replace-group keys for the prefix and no-prefix paths keep
							// later slots aligned when a prefix appears or disappears between
							// compositions.
							composer.startReplaceGroup(2106345901);
							String prefix = spec.prefix;
							long color = style.getText();
							AppComponents.styledText(prefix, null, TextUnitKt.getSp(15), null, color, null, 0L, 0, null, composer, 384, 490);
							SpacerKt.Spacer(ModifierCalls.width(base, 8), composer, 0);
						} else {
							composer.startReplaceGroup(2106423742);
						}
						composer.endReplaceGroup();
						MutableState state = this.state;
						TextFieldValue value = (TextFieldValue) state.getValue();
						TextStyle textStyle = CalculatorScreensKt.inputTextStyle(style);
						SolidColor cursorBrush = ComposeValues.solidColor(style.getPrimary());
						// Text keyboard for free-form fields, decimal keyboard otherwise.
						int keyboardType = 1;
						// A spec with required true keeps type 1, while required false gets 9.
						if (!spec.required) {
							keyboardType = 9;
						}
						KeyboardOptions keyboardOptions = ComposeValues.keyboardOptions(keyboardType, 7, 115);
						// A weight of 1 with fill lets the text field take whatever width the
						// prefix, suffix and spacers leave in the row.
						Modifier modifier = scope.weight(Modifier.Companion, 1.0F, true);
						boolean stateChanged = composer.changed(state);
						Function1 onValueChange = this.onValueChange;
						boolean changed = stateChanged | composer.changed(onValueChange);
						// The value-change handler is rebuilt only on first composition (empty
						// slot) or when the state or callback object changed, so ordinary
						// recompositions reuse the same instance.
						Object remembered = composer.rememberedValue();
						if (changed || remembered == Composer.Companion.getEmpty()) {
							remembered = new ContinuationLambda(onValueChange, state);
							composer.updateRememberedValue(remembered);
						}
						// readOnly and interactionSource stay at their defaults, as the other masked slots (48792).
						BasicTextFieldKt.BasicTextField(value, (Function1) remembered, modifier, false, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663296, 0, 48792);

						// The suffix mirrors the prefix, with the spacer placed before the text
						// instead of after it, and again uses its own pair of group keys.
						if (spec.suffix.length() > 0) {
							composer.startReplaceGroup(2107552173);
							SpacerKt.Spacer(ModifierCalls.width(base, 8), composer, 0);
							String suffix = spec.suffix;
							long color = style.getText();
							AppComponents.styledText(suffix, null, TextUnitKt.getSp(15), null, color, null, 0L, 0, null, composer, 384, 490);
						} else {
							composer.startReplaceGroup(2107630014);
						}
						composer.endReplaceGroup();
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			default:
				{
					ColumnScope scope = (ColumnScope) receiver;
					Composer composer = (Composer) composerArg;
					int intValue = (Integer) flags;
					Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
					int i = 0;
					// Here the skip test uses mask 0x11: flags of 16 skip the whole menu, while
					// any flags with bit 1 set force it to compose.
					if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
						// Items appear in list order, and an empty options list produces an open
						// menu with no items.
						ArrayList options = this.inputSpec.options;
						int size = options.size();
						while (i < size) {
							Object item = options.get(i);
							i++;
							ChoiceOption option = (ChoiceOption) item;
							// Each item's label is a remembered composable lambda built from its
							// option and the shared style.
							ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(974821951, true, new DropdownItemContent(10, option, this.style), composer, 54);
							Function1 onValueChange = this.onValueChange;
							// The click handler is recreated when either the callback or this
							// option changes, so it always acts on the current callback and option
							// together with the shared state.
							boolean changed = composer.changed(onValueChange) | composer.changed(option);
							Object onClick = composer.rememberedValue();
							if (changed || onClick == Composer.Companion.getEmpty()) {
								onClick = new ActionTask(onValueChange, option, this.state, 6);
								composer.updateRememberedValue(onClick);
							}
							// Modifier, icons, enabled, colours, padding and interactionSource keep their defaults (mask 508).
							AndroidMenu_androidKt.DropdownMenuItem((Function2) content, (Function0) onClick, null, null, null, false, null, null, null, composer, 6, 508);
						}
					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
		}
	}

	/**
	 * This parameter order is what selects the row layout path (variant 0).
	 */
	public MenuContent(InputSpec inputSpec, AppColors style, MutableState state, Function1 onValueChange) {
		this.variant = 0;
		this.inputSpec = inputSpec;
		this.style = style;
		this.state = state;
		this.onValueChange = onValueChange;
	}
}
