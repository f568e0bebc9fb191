package app.ui;

import app.calc.ChoiceOption;
import app.calc.InputSpec;
import app.calculator.tasks.ActionTask;
import app.calculator.tasks.ComposableLambda;
import app.calculator.tasks.CompositionUtils;
import app.lambda.ContinuationLambda;
import app.lambda.SurfaceParams;
import app.lambda.TextFieldComponents;
import checks.Checks;
import functions.Handler2;
import functions.NoArgFunction;
import functions.ThreeArgFunction;
import graphics.TextFieldColors;
import input.TextFieldValue;
import java.util.ArrayList;
import lang.UnitValue;
import layout.DropdownScope;
import layout.InputBoxScope;
import layout.SpacerComposables;
import material.DropdownMenuComposables;
import menu.DropdownItemContent;
import modifier.InputBoxModifier;
import modifier.SpacingTokens;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;
import text.TextStyle;
import units.FontStyle;

/**
 * Draws one of two composable bodies, chosen by variant. Variant 0 draws the input row (optional
 * prefix, text field, optional suffix). Any other value lists the dropdown options. The two
 * constructors differ only in parameter order, and that order is what sets the variant.
 */
public final class MenuContent implements ThreeArgFunction {

	public final int variant;
	public final InputSpec inputSpec;
	public final Handler2 onValueChange;
	public final AppColors style;
	public final MutableState state;

	public MenuContent(InputSpec inputSpec, Handler2 onValueChange, AppColors style, MutableState state) {
		// This constructor always selects the dropdown branch.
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
					InputBoxScope scope = (InputBoxScope) receiver;
					Composer composer = (Composer) composerArg;
					int intValue = (Integer) flags;
					Checks.checkParameterNotNull(scope, "$this$InputBox");
					// If the caller left the scope bits of flags unset, they are filled in here: 4
					// when the scope changed, 2 when it did not.
					if ((6 & intValue) == 0) {
						intValue |= composer.changed(scope) ? 4 : 2;
					}
					// The body runs unless the masked bits read 18. When skipped, skipToGroupEnd
					// keeps the previous output.
					if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
						InputSpec spec = this.inputSpec;
						int length = spec.prefix.length();
						SpacingTokens base = SpacingTokens.INSTANCE;
						AppColors style = this.style;
						// Each branch opens a replace group with its own key, so having a prefix
						// and having none are tracked as separate groups. Either way the endGroup
						// below must close it.
						if (length > 0) {
							composer.startReplaceGroup(2106345901);
							String prefix = spec.prefix;
							long color = style.onSurface;
							AppComponents.styledText(prefix, null, FontStyle.size(15), null, color, null, 0L, 0, null, composer, 384, 490);
							SpacerComposables.spacer(SpacerComposables.width(base, 8), composer);
						} else {
							composer.startReplaceGroup(2106423742);
						}
						composer.endGroup(false);
						MutableState state = this.state;
						TextFieldValue value = (TextFieldValue) state.getValue();
						TextStyle textStyle = CalculatorScreensKt.defaultTextStyle(style);
						TextFieldColors cursorBrush = new TextFieldColors(style.primary);
						// Text keyboard for free-form fields, decimal keyboard otherwise.
						int keyboardType = 1;
						if (!spec.required) {
							keyboardType = 9;
						}
						SurfaceParams keyboardOptions = new SurfaceParams(keyboardType, 7, 115);
						InputBoxModifier modifier = InputBoxScope.weight(scope);
						boolean stateChanged = composer.changed(state);
						Handler2 onValueChange = this.onValueChange;
						boolean changed = stateChanged | composer.changed(onValueChange);
						// The value-change handler is rebuilt only when the state or the callback
						// changed, or on first composition when nothing is remembered yet.
						Object remembered = composer.rememberedValue();
						if (changed || remembered == ComposerEmpty.EMPTY) {
							remembered = new ContinuationLambda(onValueChange, state);
							composer.updateRememberedValue(remembered);
						}
						TextFieldComponents.textField(value, (Handler2) remembered, modifier, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, cursorBrush, null, composer, 100663296);

						// Mirrors the prefix block, but the 8-unit spacer comes before the text
						// instead of after it.
						if (spec.suffix.length() > 0) {
							composer.startReplaceGroup(2107552173);
							SpacerComposables.spacer(SpacerComposables.width(base, 8), composer);
							String suffix = spec.suffix;
							long color = style.onSurface;
							AppComponents.styledText(suffix, null, FontStyle.size(15), null, color, null, 0L, 0, null, composer, 384, 490);
						} else {
							composer.startReplaceGroup(2107630014);
						}
						composer.endGroup(false);
					} else {
						composer.skipToGroupEnd();
					}
					return UnitValue.INSTANCE;
				}
			default:
				{
					DropdownScope scope = (DropdownScope) receiver;
					Composer composer = (Composer) composerArg;
					int intValue = (Integer) flags;
					Checks.checkParameterNotNull(scope, "$this$DropdownMenu");
					int i = 0;
					// Same skip rule as the input row, tested against the 0x11 mask and the value
					// 16.
					if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
						ArrayList options = this.inputSpec.options;
						int size = options.size();
						// Adds one menu item per option, in list order. An empty options list
						// draws no items.
						while (i < size) {
							Object item = options.get(i);
							i++;
							ChoiceOption option = (ChoiceOption) item;
							ComposableLambda content = CompositionUtils.composableLambda(974821951, new DropdownItemContent(10, option, this.style), composer);
							Handler2 onValueChange = this.onValueChange;
							// The click handler is cached per item and rebuilt when the callback
							// or that item's option changes.
							boolean changed = composer.changed(onValueChange) | composer.changed(option);
							Object onClick = composer.rememberedValue();
							if (changed || onClick == ComposerEmpty.EMPTY) {
								onClick = new ActionTask(onValueChange, option, this.state, 6);
								composer.updateRememberedValue(onClick);
							}
							DropdownMenuComposables.dropdownMenuItem(content, (NoArgFunction) onClick, null, false, null, null, composer, 6);
						}
					} else {
						composer.skipToGroupEnd();
					}
					return UnitValue.INSTANCE;
				}
		}
	}

	/**
	 * This constructor always selects the input-row branch.
	 */
	public MenuContent(InputSpec inputSpec, AppColors style, MutableState state, Handler2 onValueChange) {
		this.variant = 0;
		this.inputSpec = inputSpec;
		this.style = style;
		this.state = state;
		this.onValueChange = onValueChange;
	}
}
