package app.calc;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Describes one calculator input field. id, label, defaultValue, prefix and suffix pass through
 * checkNotNullParameter; type, options and rule are stored as given.
 */
public final class InputSpec {
  public final String id, label, prefix, suffix;
  public final FieldType type;
  public final Object defaultValue;
  public final ArrayList<ChoiceOption> options;
  public final boolean required;
  public final JsFunction rule;

  public InputSpec(String id, String label, FieldType type, Object defaultValue, String prefix,
      String suffix, ArrayList<ChoiceOption> options, boolean required, JsFunction rule) {
    Intrinsics.checkNotNullParameter(id, "id"); Intrinsics.checkNotNullParameter(label, "label"); Intrinsics.checkNotNullParameter(defaultValue, "default");
    Intrinsics.checkNotNullParameter(prefix, "prefix"); Intrinsics.checkNotNullParameter(suffix, "suffix");
    this.id = id; this.label = label; this.type = type; this.defaultValue = defaultValue;
    this.prefix = prefix; this.suffix = suffix; this.options = options;
    this.required = required; this.rule = rule;
  }
}
