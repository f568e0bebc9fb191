package app.lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import collections.CollectionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import runtime.MutableState;
import script.EditKind;
import app.calc.InputSpec;
import app.calc.JsOperations;
import script.NumberPatterns;
import snapshots.StateMap;
import text.JsStrings;
import text.TextPattern;
import text.TextUtils2;
import textinput.TextFieldValue;
import textlayout.SelectionRange;
import textlayout.TextRanges;
import util.CharUtil;

public final class ContinuationLambda implements Function1 {
   public final int label;
   public final Object capture1;
   public final Object capture2;

   public ContinuationLambda(int label, Object capture1, Object capture2) {
      this.label = label;
      this.capture1 = capture1;
      this.capture2 = capture2;
   }

   @Override
   public final Object invoke(Object it) {
      try {
         switch (this.label) {
            case 19: {
               StateMap values = (StateMap) this.capture1;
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
               String text = newValue.annotatedString.text;
               int lengthChange = text.length() - ((TextFieldValue) state.getValue()).annotatedString.text.length();
               long selection = newValue.selection;
               int rangeMarker = SelectionRange.UNSPECIFIED;
               int cursor = (int) (selection >> 32);
               EditKind kind;
               if (lengthChange == 1 && SelectionRange.isCollapsed(selection) && cursor > 0 && text.charAt(cursor - 1) == '.') {
                  kind = typedDot;
               } else if (lengthChange > 1) {
                  kind = paste;
               } else {
                  kind = EditKind.TYPING;
               }
               TextPattern significantChar = NumberPatterns.significantChar;
               String zero = "0";
               int position = CharUtil.coerceIn(cursor, 0, text.length());
               adjust: {
                  // a typed dot becomes the decimal comma
                  if (kind == typedDot && position > 0) {
                     int dotIndex = position - 1;
                     if (text.charAt(dotIndex) == '.') {
                        String before = text.substring(0, dotIndex);
                        String after = text.substring(position);
                        text = before + "," + after;
                        break adjust;
                     }
                  }
                  if (kind == paste) {
                     String pasted = TextUtils2.trim(text).toString();
                     if (TextUtils2.contains(pasted, '.') && !NumberPatterns.validNumber.matches(pasted)) {
                        int lastDot = TextUtils2.lastIndexOf(pasted, '.');
                        int lastComma = TextUtils2.lastIndexOf(pasted, ',');
                        if (lastComma > -1) {
                           if (lastDot > lastComma) {
                              ArrayList parts = CollectionUtils.toMutableList(TextUtils2.split(JsStrings.replace(pasted, ",", ""), new char[]{}));
                              String lastPart = (String) parts.remove(parts.size() - 1);
                              pasted = CollectionUtils.joinToString(parts, "", null, null, null, 62) + "," + lastPart;
                           } else {
                              pasted = JsStrings.replace(pasted, ".", "");
                           }
                        } else {
                           List parts = TextUtils2.split(pasted, new char[]{});
                           if (parts.size() > 2) {
                              pasted = CollectionUtils.joinToString(parts, "", null, null, null, 62);
                           } else {
                              String integerPart = JsStrings.replace((String) parts.get(0), "-", "");
                              Object secondPart;
                              StringBuilder builder;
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
                     if (!Intrinsics.areEqual(pasted, text)) {
                        position = pasted.length();
                        text = pasted;
                     }
                  }
               }
               String tail = text.substring(position);
               int countedAfterCursor = 0;
               for (int i = 0; i < tail.length(); i++) {
                  if (significantChar.matches(String.valueOf(tail.charAt(i)))) {
                     countedAfterCursor++;
                  }
               }
               int hasExponent = !TextUtils2.contains(text, 'e') && !TextUtils2.contains(text, 'E') ? 0 : 1;
               String withoutDots = JsStrings.replace(text, ".", "");
               StringBuilder builder = new StringBuilder();
               int length = withoutDots.length();
               for (int i = 0; i < length; i++) {
                  char c = withoutDots.charAt(i);
                  if (Character.isDigit(c) || c == ',' || c == '-' || c == 'e'
                        || c == 'E' || c == '+') {
                     ((Appendable) builder).append(c);
                  }
               }
               String cleaned = builder.toString();
               if (hasExponent == 0) {
                  boolean negative = JsStrings.startsWith(cleaned, "-");
                  String unsigned = JsStrings.replace(cleaned, "-", "");
                  int commaIndex = TextUtils2.indexOf(unsigned, ',', 0, false, 6);
                  String integerDigits;
                  if (commaIndex < 0) {
                     integerDigits = unsigned;
                  } else {
                     integerDigits = unsigned.substring(0, commaIndex);
                  }
                  String decimals;
                  if (commaIndex < 0) {
                     decimals = null;
                  } else {
                     commaIndex++;
                     String afterComma = unsigned.substring(commaIndex);
                     decimals = JsStrings.replace(afterComma, ",", "");
                  }
                  Pattern pattern = Pattern.compile("");
                  String trimmed = pattern.matcher(integerDigits).replaceAll("");
                  // groups the integer digits in threes, separated by dots
                  cleaned = (!negative ? "" : minus) + TextUtils2.reversed(CollectionUtils.joinToString(TextUtils2.chunked(TextUtils2.reversed(trimmed.length() != 0
                        || decimals == null ? trimmed : zero).toString()), ".", null, null, null, 62)).toString()
                        + (decimals == null ? "" : ",".concat(decimals));
               }
               // puts the cursor back before the same number of significant characters
               int newCursor = cleaned.length();
               int counted = 0;
               while (newCursor > 0 && counted < countedAfterCursor) {
                  newCursor--;
                  if (significantChar.matches(String.valueOf(cleaned.charAt(newCursor)))) {
                     counted++;
                  }
               }
               long newSelection = TextRanges.pack(newCursor, newCursor);
               state.setValue(new TextFieldValue(4, newSelection, cleaned));
               TextPattern numberPattern = NumberPatterns.validNumber;
               double number = JsOperations.toNumber(JsOperations.parseNumber(JsStrings.replaceChar(!TextUtils2.contains(cleaned, 'e') && !TextUtils2.contains(cleaned, 'E')
                     ? JsStrings.replace(cleaned, ".", "") : cleaned, ',', '.')));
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

   public ContinuationLambda(Function1 onNumberChange, MutableState state) {
      this.label = 20;
      this.capture2 = onNumberChange;
      this.capture1 = state;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
