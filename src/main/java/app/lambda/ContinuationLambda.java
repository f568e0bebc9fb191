/*
 * Implements Compose callbacks as one Function1 whose int label picks the behaviour, with two
 * captured objects whose meaning depends on that label. Label 19 stores the received value in a
 * snapshot state map under the captured spec's id. Label 20 is a text-field change handler for
 * numbers written with dots between thousands groups and a comma before the decimals. It turns a
 * typed dot into a comma, normalises pasted numbers, strips other characters, regroups the integer
 * digits and restores the cursor. It then writes the result back into the captured MutableState
 * and passes the parsed double to the captured callback.
 */
package app.lambda;

import app.compose.ComposeValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.calc.InputSpec;
import app.calc.JsOperations;

public final class ContinuationLambda implements Function1 {
   /**
    * Selects the branch in invoke; labels other than 19 and 20 make invoke do nothing and return
    * Unit.
    */
   public final int label;
   public final Object capture1;
   public final Object capture2;

   /**
    * For label 19, capture1 must be a SnapshotStateMap and capture2 an InputSpec, or invoke fails
    * with a ClassCastException.
    */
   public ContinuationLambda(int label, Object capture1, Object capture2) {
      this.label = label;
      this.capture1 = capture1;
      this.capture2 = capture2;
   }

   @Override
   public final Object invoke(Object it) {
      // Any Throwable from a branch, including the casts of the captures, is rethrown unchanged
      // through rethrowUnchecked.
      try {
         switch (this.label) {
            case 19: {
               SnapshotStateMap values = (SnapshotStateMap) this.capture1;
               InputSpec spec = (InputSpec) this.capture2;
               values.put(spec.id, it);
               return Unit.INSTANCE;
            }
            case 20: {
               EditKind paste = EditKind.PASTE;
               EditKind typedDot = EditKind.TYPED_DOT;
               String minus = "-";
               Function1 onNumberChange = (Function1) this.capture2;
               MutableState state = (MutableState) this.capture1;
               TextFieldValue newValue = (TextFieldValue) it;
               String text = newValue.getText();
               // The previous text is read from the state, which this branch itself updates on
               // each call, so the difference is measured against the last reformatted text.
               int lengthChange = text.length() - ((TextFieldValue) state.getValue()).getText().length();
               long selection = ComposeValues.selection(newValue);
               // The high 32 bits of the packed range are taken as the cursor, that is, the
               // selection start.
               int cursor = (int) (selection >> 32);
               EditKind kind;
               // A single inserted character that is a dot just before a collapsed cursor counts
               // as a typed dot; an insertion of more than one character counts as a paste.
               if (lengthChange == 1 && ComposeValues.isCollapsed(selection) && cursor > 0 && text.charAt(cursor - 1) == '.') {
                  kind = typedDot;
               } else if (lengthChange > 1) {
                  kind = paste;
               } else {
                  kind = EditKind.TYPING;
               }
               Regex significantChar = NumberPatterns.significantChar;
               String zero = "0";
               // Clamping keeps the substring calls below inside the text.
               int position = RangesKt.coerceIn(cursor, 0, text.length());
               adjust: {
                  // a typed dot becomes the decimal comma
                  if (kind == typedDot && position > 0) {
                     int dotIndex = position - 1;
                     if (text.charAt(dotIndex) == '.') {
                        String before = text.substring(0, dotIndex);
                        String after = text.substring(position);
                        text = before + "," + after;
                        // Leaving the block skips the paste handling, since the edit can only be
                        // one kind.
                        break adjust;
                     }
                  }
                  if (kind == paste) {
                     String pasted = StringsKt.trim(text).toString();
                     // Only pastes containing a dot that the number pattern rejects are rewritten;
                     // otherwise only the trim applies.
                     if (StringsKt.contains(pasted, '.', false) && !NumberPatterns.validNumber.matches(pasted)) {
                        int lastDot = pasted.lastIndexOf('.');
                        int lastComma = pasted.lastIndexOf(',');
                        if (lastComma > -1) {
                           // When the last dot follows the last comma, commas are thousands
                           // separators, so "1,234.56" becomes "1234.56", whose last dot part
                           // becomes the decimals: "1234,56".
                           if (lastDot > lastComma) {
                              List parts = CollectionsKt.toMutableList((java.util.Collection) StringsKt.split(StringsKt.replace(pasted, ",", "", false), new char[]{'.'}, false, 0));
                              String lastPart = (String) parts.remove(parts.size() - 1);
                              pasted = CollectionsKt.joinToString(parts, "", "", "", -1, "...", null) + "," + lastPart;
                           } else {
                              // When the comma comes last, dots are thousands separators:
                              // "1.234,56" becomes "1234,56".
                              pasted = StringsKt.replace(pasted, ".", "", false);
                           }
                        } else {
                           List parts = StringsKt.split(pasted, new char[]{'.'}, false, 0);
                           // Several dots without a comma can only be grouping, so "1.234.567"
                           // becomes "1234567".
                           if (parts.size() > 2) {
                              pasted = CollectionsKt.joinToString(parts, "", "", "", -1, "...", null);
                           } else {
                              String integerPart = StringsKt.replace((String) parts.get(0), "-", "", false);
                              Object secondPart;
                              StringBuilder builder;
                              // A single dot followed by exactly three digits after a nonzero
                              // integer part of one to three digits is read as grouping ("1.234"
                              // gives "1234"); otherwise it is a decimal point ("1.5" gives "1,5",
                              // "0.123" gives "0,123").
                              if (((String) parts.get(1)).length() == 3 && !integerPart.equals("0")
                                    && integerPart.length() > 0 && integerPart.length() <= 3) {
                                 Object firstPart = parts.get(0);
                                 secondPart = parts.get(1);
                                 builder = new StringBuilder();
                                 builder.append(firstPart);
                              } else {
                                 Object firstPart = parts.get(0);
                                 secondPart = parts.get(1);
                                 builder = new StringBuilder();
                                 builder.append(firstPart);
                                 builder.append(",");
                              }
                              pasted = builder.append(secondPart).toString();
                           }
                        }
                     }
                     // A changed paste moves the cursor to the end of the rewritten text.
                     if (!Intrinsics.areEqual(pasted, text)) {
                        position = pasted.length();
                        text = pasted;
                     }
                  }
               }
               String tail = text.substring(position);
               int countedAfterCursor = 0;
               // Counts the characters matched by significantChar to the right of the cursor so
               // the cursor can be placed back relative to them after reformatting.
               for (int i = 0; i < tail.length(); i++) {
                  if (significantChar.matches(String.valueOf(tail.charAt(i)))) {
                     countedAfterCursor++;
                  }
               }
               int hasExponent = !StringsKt.contains(text, 'e', false) && !StringsKt.contains(text, 'E', false) ? 0 : 1;
               String withoutDots = StringsKt.replace(text, ".", "", false);
               StringBuilder builder = new StringBuilder();
               int length = withoutDots.length();
               for (int i = 0; i < length; i++) {
                  char c = withoutDots.charAt(i);
                  // All dots were removed first because grouping is rebuilt below; only digits,
                  // comma, minus and exponent characters survive.
                  if (Character.isDigit(c) || c == ',' || c == '-' || c == 'e'
                        || c == 'E' || c == '+') {
                     ((Appendable) builder).append(c);
                  }
               }
               String cleaned = builder.toString();
               // Regrouping is skipped when an exponent is present; those texts keep only the
               // filtering above.
               if (hasExponent == 0) {
                  boolean negative = cleaned.startsWith("-");
                  String unsigned = StringsKt.replace(cleaned, "-", "", false);
                  // Only the first comma separates decimals; later commas are dropped, so "1,2,3"
                  // keeps "23" as decimals.
                  int commaIndex = unsigned.indexOf(',');
                  String integerDigits;
                  if (commaIndex < 0) {
                     integerDigits = unsigned;
                  } else {
                     integerDigits = unsigned.substring(0, commaIndex);
                  }
                  String decimals;
                  // A text with no comma has no decimal part, so no comma is appended; an empty
                  // integer part with decimals becomes "0", turning ",5" into "0,5".
                  if (commaIndex < 0) {
                     decimals = null;
                  } else {
                     commaIndex++;
                     String afterComma = unsigned.substring(commaIndex);
                     decimals = StringsKt.replace(afterComma, ",", "", false);
                  }
                  Pattern pattern = Pattern.compile("");
                  String trimmed = pattern.matcher(integerDigits).replaceAll("");
                  // groups the integer digits in threes, separated by dots
                  cleaned = (!negative ? "" : minus) + StringsKt.reversed(CollectionsKt.joinToString(StringsKt.chunked(StringsKt.reversed(trimmed.length() != 0
                        || decimals == null ? trimmed : zero).toString(), 3), ".", "", "", -1, "...", null)).toString()
                        + (decimals == null ? "" : ",".concat(decimals));
               }
               // puts the cursor back before the same number of significant characters
               int newCursor = cleaned.length();
               int counted = 0;
               // Walks back from the end until as many significant characters are passed as stood
               // after the old cursor; with one such character after the cursor in "1234|5", the
               // cursor lands before the final 5 of "12.345".
               while (newCursor > 0 && counted < countedAfterCursor) {
                  newCursor--;
                  if (significantChar.matches(String.valueOf(cleaned.charAt(newCursor)))) {
                     counted++;
                  }
               }
               long newSelection = TextRangeKt.TextRange(newCursor, newCursor);
               state.setValue(ComposeValues.textFieldValue(cleaned, newSelection));
               Regex numberPattern = NumberPatterns.validNumber;
               // Without an exponent, grouping dots are dropped and the comma becomes a dot, so
               // "1.234,5" is parsed as "1234.5"; a NaN result is reported as 0.0.
               double number = JsOperations.parseFloat(StringsKt.replace(!StringsKt.contains(cleaned, 'e', false) && !StringsKt.contains(cleaned, 'E', false)
                     ? StringsKt.replace(cleaned, ".", "", false) : cleaned, ',', '.', false));
               onNumberChange.invoke(Double.isNaN(number) ? 0.0 : number);
               return Unit.INSTANCE;
            }
            default:
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Builds the label 20 handler, storing the state in capture1 and the number callback in
    * capture2 as that branch expects.
    */
   public ContinuationLambda(Function1 onNumberChange, MutableState state) {
      this.label = 20;
      this.capture2 = onNumberChange;
      this.capture1 = state;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast to T is erased at runtime, so the Throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
