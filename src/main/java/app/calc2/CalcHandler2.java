/*
 * Computes results for a family of small finance, tax, date, math and physics calculators, and
 * also returns form field descriptors and mode predicates. One handler class is built with an
 * integer id, and invoke dispatches on that id either to an inline branch or to a private method.
 * Each calculator reads named properties from the first element of the argument list and does its
 * arithmetic through JsOperations and the MiscUtils and MathOps helpers. It returns an object with
 * main, rows and note, or answers invalid input by calling CalculatorCatalog.optionType with a
 * message. The Roman numeral and polynomial branches share state with their callback objects
 * through Ref.ObjectRef holders, and the working-day branch hands its input to a ModeFunction
 * rule, so these values must be set before forEach, reduce or the loop runs.
 */
package app.calc2;

import app.calc.CalcDate;
import app.calc.CalcException;
import app.calc.CalcFunctions;
import app.calc.JsRegExp;
import app.calc.JsObject;
import app.calc.JsArray;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.calc.JsOperations;
import app.calc.JsFunction;
import app.calc.Undefined;
import app.num.MiscUtils;

import java.math.BigInteger;
import java.util.List;

/**
 * One handler object per calculator: h() switches on externalId, and each branch reads its inputs
 * from the first argument. A branch returns either an object with main, rows and note entries or
 * the result of CalculatorCatalog.optionType. Arithmetic goes through JsOperations, so strings,
 * NaN and undefined inputs follow JavaScript coercion rather than Java typing.
 */
public final class CalcHandler2 implements Function1 {

	/**
	 * Computes the home equity that can be borrowed. Months come from t years, equity comes from
	 * nilai, ltv and sisa, and the monthly payment on that equity uses the field b over the
	 * rounded tenor. For t = 1.5 the product is 18 months, and t = 2.49 gives 29.88, which rounds
	 * to 30.
	 */
	private final Object homeEquity(Object args) {
		List list = (List) args;
		Double zero = 0.0;
		Object input = JsOperations.elementAt(0, list);
		double months = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(input, "t")) * 12.0);
		// Math.round semantics: halves round up
		if (!Double.isNaN(months) && !Double.isInfinite(months)) {
			double floor = Math.floor(months);
			if (months - floor >= 0.5) {
				months = 1 + floor;
			} else {
				months = floor;
			}
		}
		Double tenor = months;
		// The house value guard runs before any other arithmetic, so an empty or non-numeric nilai
		// returns the message without reaching the ltv computation.
		if (!JsOperations.compareRelational(2, JsOperations.getProperty(input, "nilai"), zero)) {
			return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nilai rumah.");
		}
		// Borrowable equity is derived by the helpers from nilai scaled by ltv over 100 and from
		// the field sisa. A value that fails the check below means there is no room under the
		// chosen limit.
		Double equity = MathOps.subtractFieldFrom(input, "sisa",
				MiscUtils.multiplyDivideField(input, "ltv", JsOperations.toNumber(JsOperations.getProperty(input, "nilai")), 100.0));
		if (JsOperations.compareRelational(1, equity, zero)) {
			return JsOperations.callFunction(CalculatorCatalog.optionType, "Ekuitas belum tersedia dengan batas tersebut.");
		}
		// This result layout is used throughout the handler: main is a label and value pair, rows
		// is a list of such pairs, and note is a fixed explanatory text.
		Pair[] result = new Pair[3];
		JsArray main = JsOperations.createArray("Ekuitas yang bisa dipinjam", JsOperations.callFunction(CalculatorCatalog.currency, equity));
		result[0] = new Pair("main", main);
		// The gross equity row ignores the ltv cap. The payment row passes the capped equity, the
		// raw b field and the rounded months into CalculatorCatalog.monthlyPayment.
		JsArray rows = JsOperations.createArray(
				JsOperations.createArray("Ekuitas kotor", JsOperations.callFunction(CalculatorCatalog.currency,
						MathOps.subtractFieldFrom(input, "sisa", JsOperations.toNumber(JsOperations.getProperty(input, "nilai"))))),
				JsOperations.createArray("Cicilan bila dipinjam penuh", JsOperations.callFunction(CalculatorCatalog.currency,
						CalculatorCatalog.monthlyPayment(equity, JsOperations.getProperty(input, "b"), tenor))));
		result[1] = new Pair("rows", rows);
		result[2] = new Pair("note", "Perkiraan. Bank menilai agunan dan kemampuan bayar sendiri.");
		return JsOperations.newObject(result);
	}

	/**
	 * Converts an integer written in base 2, 8, 10 or 16 into all four bases using BigInteger.
	 * Digit strings up to the length cap therefore stay exact instead of being limited to double
	 * precision.
	 */
	private final Object numberBase(Object args) {
		List list = (List) args;
		Double two = 2.0;
		Double eight = 8.0;
		Double sixteen = 16.0;
		Object input = JsOperations.elementAt(0, list);
		// Spaces and underscores are removed wherever they appear and letters are lowercased, so
		// "FF_FF" in base 16 becomes "ffff" before validation.
		Object trimmed = JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(input, "v")), "trim");
		String prefix = "";
		Object digits = JsOperations.invokeMethod(
				JsOperations.invokeMethod(trimmed, "replace", new JsRegExp("[\\s_]", "g"), ""), "toLowerCase");
		Double base = JsOperations.toNumber(JsOperations.getProperty(input, "b"));
		// A leading minus is stripped and remembered. The digits are validated and parsed without
		// a sign, and the sign is applied to the BigInteger afterwards.
		Boolean negative = JsOperations.strictEquals(JsOperations.invokeMethod(digits, "charAt", 0.0), "-");
		if (JsOperations.toBoolean(negative)) {
			digits = JsOperations.invokeMethod(digits, "slice", 1.0);
		}
		Pair[] patterns = new Pair[4];
		patterns[0] = new Pair("2", new JsRegExp("^[01]+$", ""));
		patterns[1] = new Pair("8", new JsRegExp("^[0-7]+$", ""));
		patterns[2] = new Pair("10", new JsRegExp("^\\d+$", ""));
		patterns[3] = new Pair("16", new JsRegExp("^[0-9a-f]+$", ""));
		// The numeric base is used as a property key, so 16.0 looks up the entry "16", following
		// JavaScript's conversion of number keys to text.
		Object pattern = JsOperations.getProperty(JsOperations.newObject(patterns), base);
		// All three conditions must hold: the digits are non-empty (an empty string is falsy),
		// their length is compared against 200, and the whole string matches the base's pattern.
		// The pattern check rejects, for example, "2" in base 2 or "g" in base 16.
		if (JsOperations.toBoolean(digits) && !JsOperations.compareRelational(2, JsOperations.getProperty(digits, "length"), 200.0)
				&& JsOperations.toBoolean(JsOperations.invokeMethod(pattern, "test", digits))) {
			// The prefix only decides which radix the BigInteger parse below uses. Base 10 keeps
			// the empty prefix and falls through to the decimal constructor.
			if (JsOperations.strictEquals(base, sixteen)) {
				prefix = "0x";
			} else if (JsOperations.strictEquals(base, eight)) {
				prefix = "0o";
			} else if (JsOperations.strictEquals(base, two)) {
				prefix = "0b";
			}
			String literal = MiscUtils.concat(JsOperations.toJsString(prefix), JsOperations.toJsString(digits));
			if (literal == null) {
				throw new CalcException("TypeError: Cannot convert to BigInt");
			}
			String text = StringsKt.trim(literal).toString();
			Number number;
			// Each prefix is cut off before parsing with its radix: "0b1010" is parsed as 1010 in
			// radix 2, which gives 10.
			if (text.startsWith("0x")) {
				number = new BigInteger(text.substring(2), 16);
			} else if (text.startsWith("0o")) {
				number = new BigInteger(text.substring(2), 8);
			} else if (text.startsWith("0b")) {
				number = new BigInteger(text.substring(2), 2);
			} else {
				number = new BigInteger(text);
			}
			// Example: v = "-1010" with b = 2 parses 10 and negates it to -10. The rows then show
			// decimal -10, octal -12 and hex -A.
			if (JsOperations.toBoolean(negative)) {
				number = ((BigInteger) number).negate();
			}
			Object binary = JsOperations.invokeMethod(number, "toString", two);
			JsArray main = JsOperations.createArray("Desimal", JsOperations.invokeMethod(number, "toString", 10.0));
			// The binary row's regex inserts a space at every non-boundary position that is
			// followed by a multiple of four digits up to the end, so "100000000" becomes "1 0000
			// 0000". The length of binary compared with 32 selects between this grouped form and
			// the raw string.
			Pair mainEntry = new Pair("main", main);
			// long binary strings are grouped in blocks of four digits
			JsArray binaryRow = JsOperations.createArray("Biner",
					JsOperations.compareRelational(2, JsOperations.getProperty(binary, "length"), Double.valueOf(32.0)) ? binary
					: JsOperations.invokeMethod(binary, "replace", new JsRegExp("\\B(?=(\\d{4})+(?!\\d))", "g"), " "));
			JsArray octalRow = JsOperations.createArray("Oktal", JsOperations.invokeMethod(number, "toString", eight));
			// Hex digits are uppercased for display, while validation above worked on lowercase
			// text.
			JsArray hexRow = JsOperations.createArray("Heksadesimal",
					JsOperations.invokeMethod(JsOperations.invokeMethod(number, "toString", sixteen), "toUpperCase"));
			boolean isNegative = JsOperations.toBoolean(negative);
			// For negatives, binary includes the leading "-". For -10 the string "-1010" has
			// length 5, so the bit count shown is 4.
			Object length = JsOperations.getProperty(binary, "length");
			// the minus sign is not a bit
			Object bits = isNegative ? Double.valueOf(JsOperations.toNumber(length) - 1.0) : length;
			Pair[] result = new Pair[3];
			result[0] = mainEntry;
			JsArray rows = JsOperations.createArray(binaryRow, octalRow, hexRow,
					JsOperations.createArray("Jumlah bit", JsOperations.toJsString(bits)));
			result[1] = new Pair("rows", rows);
			result[2] = new Pair("note",
					"Mendukung bilangan sangat besar. Bilangan negatif ditulis dengan tanda minus, bukan komplemen dua.");
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Bilangan tidak valid untuk basis yang dipilih.");
	}

	/**
	 * Computes the monthly coupon of a bond with nominal n, yearly coupon rate k in percent and
	 * tenor t years, net of the 10% final tax named in the rows. For n = 12,000,000 and k = 6, the
	 * gross coupon is 6 × 12,000,000 / 100 / 12 = 60,000 per month.
	 */
	private final Object bondCoupon(Object args) {
		List list = (List) args;
		Object input = JsOperations.elementAt(0, list);
		Object nominal = JsOperations.getProperty(input, "n");
		Double zero = 0.0;
		// Nominal and tenor must both pass the zero check. The rate k is not validated here.
		if (JsOperations.compareRelational(2, nominal, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)) {
			double amount = JsOperations.toNumber(JsOperations.getProperty(input, "n"));
			Double grossCoupon = JsOperations.toNumber(JsOperations.getProperty(input, "k")) * amount / 100.0 / 12.0;
			// The factor 0.9 keeps 90% of the gross coupon, the share left after the 10% tax. With
			// a gross of 60,000 the net is 54,000, and the tax row shows the 6,000 gap between the
			// two.
			Double netCoupon = MiscUtils.multiplyObject(grossCoupon, 0.9);
			Pair[] result = new Pair[3];
			JsArray main = JsOperations.createArray("Kupon bulanan bersih", JsOperations.callFunction(CalculatorCatalog.currency, netCoupon));
			result[0] = new Pair("main", main);
			// The maturity total multiplies t years by 12 months by the net monthly coupon: 5
			// years at 54,000 gives 3,240,000.
			double net = JsOperations.toNumber(netCoupon);
			JsArray rows = JsOperations.createArray(
					JsOperations.createArray("Kupon bulanan kotor", JsOperations.callFunction(CalculatorCatalog.currency, grossCoupon)),
					JsOperations.createArray("Pajak final 10% per bulan", JsOperations.callFunction(CalculatorCatalog.currency,
							MiscUtils.subtractObjectFrom(netCoupon, JsOperations.toNumber(grossCoupon)))),
					JsOperations.createArray("Total kupon bersih sampai jatuh tempo", JsOperations.callFunction(CalculatorCatalog.currency,
							JsOperations.toNumber(JsOperations.getProperty(input, "t")) * net * 12.0)),
					JsOperations.createArray("Pokok kembali saat jatuh tempo",
							JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(input, "n"))));
			result[1] = new Pair("rows", rows);
			result[2] = new Pair("note",
					"Pajak final kupon atau imbalan SBN 10%. Bila dijual sebelum jatuh tempo, ada selisih harga pasar.");
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi nominal dan tenor.");
	}

	/**
	 * Computes compound annual growth from start value a to end value b over t years, using pow
	 * with the NaN and infinity rules written out below.
	 */
	private final Object cagr(Object args) {
		List list = (List) args;
		Object input = JsOperations.elementAt(0, list);
		Object startValue = JsOperations.getProperty(input, "a");
		Double zero = 0.0;
		// All three inputs must pass the zero check, which also keeps a and t away from the
		// divisions in the helpers.
		if (JsOperations.compareRelational(2, startValue, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "b"), zero)
				&& JsOperations.compareRelational(2, JsOperations.getProperty(input, "t"), zero)) {
			// growth is built from a and b, and exponent from t and 1. With a growth of 2 and an
			// exponent of 0.2, the factor 2^0.2 ≈ 1.1487 is displayed as about 14.87%.
			Double growth = MiscUtils.divideByField(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "b")));
			Double exponent = MiscUtils.divideByField(input, "t", 1.0);
			double x = JsOperations.toNumber(growth);
			double y = JsOperations.toNumber(exponent);
			boolean naN = Double.isNaN(y);
			double factor = Double.NaN;
			// JavaScript Math.pow rules for NaN and infinite exponents
			if (!naN) {
				if (y == 0.0) {
					factor = 1.0;
				} else if (x != 1.0 && x != -1.0 || !Double.isInfinite(y)) {
					factor = StrictMath.pow(x, y);
				}
			}
			Pair[] result = new Pair[3];
			JsArray main = JsOperations.createArray("Apresiasi per tahun",
					MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", (factor - 1.0) * 100.0)),
					JsOperations.toJsString("%")));
			result[0] = new Pair("main", main);
			// The total increase row divides b by a directly: going from 100 to 200 gives (2 − 1)
			// × 100 = 100%.
			JsArray rows = JsOperations.createArray(JsOperations.createArray("Kenaikan total",
					MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format",
					(JsOperations.toNumber(JsOperations.getProperty(input, "b")) / JsOperations.toNumber(JsOperations.getProperty(input, "a")) - 1.0) * 100.0)),
					JsOperations.toJsString("%"))),
					JsOperations.createArray("Kenaikan nilai", JsOperations.callFunction(CalculatorCatalog.currency,
					MathOps.subtractFieldFrom(input, "a", JsOperations.toNumber(JsOperations.getProperty(input, "b"))))));
			result[1] = new Pair("rows", rows);
			result[2] = new Pair("note", "Laju pertumbuhan tahunan majemuk (CAGR).");
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi semua nilai lebih dari nol.");
	}

	/**
	 * Computes the monthly final tax of 0.5% on turnover, where lalu is the turnover earlier in
	 * the year and bln is this month's turnover. For j = "op", only the part of the cumulative
	 * turnover above 500 million is taxed.
	 */
	private final Object turnoverTax(Object args) {
		List list = (List) args;
		Object input = JsOperations.elementAt(0, list);
		Object monthly = JsOperations.getProperty(input, "bln");
		Double zero = 0.0;
		if (JsOperations.compareRelational(3, monthly, zero) && JsOperations.compareRelational(3, JsOperations.getProperty(input, "lalu"), zero)) {
			// cumulative is lalu plus bln, added with JavaScript addition through addValues.
			Object cumulative = JsOperations.addValues(JsOperations.getProperty(input, "lalu"), JsOperations.getProperty(input, "bln"));
			Object taxable;
			// Example: lalu = 450 million and bln = 100 million give a cumulative 550 million.
			// taxable is then max(0, 50 million) − max(0, −50 million) = 50 million, so the tax is
			// 250,000. Subtracting the earlier excess means only the part that crosses the
			// threshold this month is taxed.
			if (JsOperations.strictEquals(JsOperations.getProperty(input, "j"), "op")) {
				// individuals: the first 500 million of yearly turnover is tax free
				taxable = CalcFunctions.max(zero, JsOperations.toNumber(cumulative) - 5E08)
						- CalcFunctions.max(zero, JsOperations.toNumber(JsOperations.getProperty(input, "lalu")) - 5E08);
			} else {
				// Other taxpayer types pay on the whole month's turnover.
				taxable = JsOperations.getProperty(input, "bln");
			}
			JsArray rows = JsOperations.createArray(
					JsOperations.createArray("Omzet kumulatif tahun ini", JsOperations.callFunction(CalculatorCatalog.currency, cumulative)),
					JsOperations.createArray("Omzet yang dikenai pajak bulan ini", JsOperations.callFunction(CalculatorCatalog.currency, taxable)));
			// The remaining tax-free row is added only for individuals, after the two base rows.
			if (JsOperations.strictEquals(JsOperations.getProperty(input, "j"), "op")) {
				// The two candidates are zero and the value that subtractObjectFrom derives from
				// the cumulative turnover and 500 million. The loop below picks the larger of the
				// two.
				Object[] candidates = {zero, MiscUtils.subtractObjectFrom(cumulative, 5E08)};
				// Math.max semantics: NaN wins
				double largest = Double.NEGATIVE_INFINITY;
				for (int i = 0; i < 2; i++) {
					double value = JsOperations.toNumber(candidates[i]);
					if (Double.isNaN(value)) {
						largest = Double.NaN;
						break;
					}
					if (value > largest) {
						largest = value;
					}
				}
				JsOperations.invokeMethod(rows, "push",
						JsOperations.createArray("Sisa omzet bebas pajak", JsOperations.callFunction(CalculatorCatalog.currency, largest)));
			}
			// The main figure is taxable × 0.005, so 50 million taxable gives 250,000.
			JsArray main = JsOperations.createArray("PPh final bulan ini",
					JsOperations.callFunction(CalculatorCatalog.currency, MiscUtils.multiplyObject(taxable, 0.005)));
			Pair mainEntry = new Pair("main", main);
			Pair rowsEntry = new Pair("rows", rows);
			// When cumulative passes the 4.8 billion comparison, the warning is put in front of
			// the fixed note. Otherwise the empty string leaves the note unchanged.
			String warning = JsOperations.compareRelational(2, cumulative, Double.valueOf(4.8E09))
					? "Omzet kumulatif melewati Rp4,8 miliar; tarif final 0,5% tidak berlaku lagi untuk sisa tahun itu. "
					: "";
			Pair[] result = new Pair[3];
			result[0] = mainEntry;
			result[1] = rowsEntry;
			String note = MiscUtils.concat(JsOperations.toJsString(warning),
					JsOperations.toJsString("Mengacu PP 20/2026: tarif 0,5% dari omzet bruto, bebas pajak untuk omzet Rp500 juta pertama bagi orang pribadi, batas omzet Rp4,8 miliar. CV, firma, dan PT biasa yang baru berdiri tidak lagi memenuhi syarat. Konfirmasi ke KPP atau konsultan pajak."));
			result[2] = new Pair("note", note);
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi omzet dengan angka valid.");
	}

	/**
	 * Returns a boolean, not a conversion. It is true only when the m value read through
	 * MiscUtils.getFieldOfListItem is exactly the string "d2r", because strict equality does no
	 * type coercion.
	 */
	private final Object degreesToRadians(Object args) {
		List list = (List) args;
		return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "d2r");
	}

	/**
	 * Returns a boolean that is true only for the exact string "r2d" in the same m value.
	 */
	private final Object radiansToDegrees(Object args) {
		List list = (List) args;
		return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "r2d");
	}

	/**
	 * Converts in either direction depending on mode m. "d2r" turns the number d into Roman
	 * numerals, and any other mode parses the text r. Both directions walk
	 * CalculatorCatalog.romanNumerals with forEach, and the callbacks read and write the
	 * Ref.ObjectRef holders created here, so those holders must be set before forEach is called.
	 */
	private final Object romanNumeral(Object args) {
		List list = (List) args;
		Double zero = 0.0;
		Object input = JsOperations.elementAt(0, list);
		Ref.ObjectRef result = new Ref.ObjectRef();
		Undefined undefined = Undefined.INSTANCE;
		result.element = undefined;
		Ref.ObjectRef number = new Ref.ObjectRef();
		number.element = undefined;
		Ref.ObjectRef roman = new Ref.ObjectRef();
		roman.element = undefined;
		Ref.ObjectRef total = new Ref.ObjectRef();
		total.element = undefined;
		Ref.ObjectRef cursor = new Ref.ObjectRef();
		cursor.element = undefined;
		if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "d2r")) {
			double value = JsOperations.toNumber(JsOperations.getProperty(input, "d"));
			// Math.round semantics: halves round up
			if (!Double.isNaN(value) && !Double.isInfinite(value)) {
				double floor = Math.floor(value);
				if (value - floor >= 0.5) {
					value = 1 + floor;
				} else {
					value = floor;
				}
			}
			Double decimal = value;
			// The accepted range of 1 to 3999 matches the parsing pattern below, which allows at
			// most three M. For d = 2.6 the rounded value 3 is accepted.
			if (JsOperations.compareRelational(3, decimal, 1.0) && JsOperations.compareRelational(1, decimal, 3999.0)) {
				// result starts as the empty string and number holds the rounded value. Both are
				// handed to the Lambda callback that forEach runs over the numeral table.
				result.element = "";
				number.element = decimal;
				JsOperations.invokeMethod(CalculatorCatalog.romanNumerals, "forEach", new JsFunction(new Lambda(number, result, 3)));
				Pair[] output = new Pair[3];
				JsArray main = JsOperations.createArray("Angka romawi", result.element);
				output[0] = new Pair("main", main);
				JsArray rows = JsOperations.createArray(JsOperations.createArray("Desimal", JsOperations.toJsString(decimal)));
				output[1] = new Pair("rows", rows);
				output[2] = new Pair("note",
						"Aturan standar: I, V, X, L, C, D, M dengan pengurangan (IV, IX, XL, XC, CD, CM).");
				return JsOperations.newObject(output);
			}
			return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi angka 1 sampai 3999.");
		}
		// Input is trimmed and uppercased, so " mmxxvi " is read as "MMXXVI".
		roman.element = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.toJsString(JsOperations.getProperty(input, "r")), "trim"), "toUpperCase");
		// The pattern accepts only canonical forms such as IV or XC and rejects IIII or VX. Every
		// group is optional, so the empty string also matches, and the separate truthiness check
		// is what rejects it.
		if (JsOperations.toBoolean(JsOperations.invokeMethod(new JsRegExp("^M{0,3}(CM|CD|D?C{0,3})(XC|XL|L?X{0,3})(IX|IV|V?I{0,3})$", ""), "test", roman.element))
				&& JsOperations.toBoolean(roman.element)) {
			// total and cursor both start at zero and are changed only by the CalcFunction
			// callback. The value shown afterwards is whatever total holds once forEach finishes.
			total.element = zero;
			cursor.element = zero;
			JsOperations.invokeMethod(CalculatorCatalog.romanNumerals, "forEach", new JsFunction(new CalcFunction(roman, cursor, total, 3)));
			Pair[] output = new Pair[3];
			JsArray main = JsOperations.createArray("Desimal", JsOperations.toJsString(total.element));
			output[0] = new Pair("main", main);
			JsArray rows = JsOperations.createArray(JsOperations.createArray("Angka romawi", roman.element));
			output[1] = new Pair("rows", rows);
			output[2] = new Pair("note", "Aturan standar untuk 1 sampai 3999.");
			return JsOperations.newObject(output);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Angka romawi tidak valid (mis. MMXXVI).");
	}

	/**
	 * Computes string tension from scale length L, frequency f, and either mass per length mu or
	 * diameter d, using T = μ(2Lf)². mu is used whenever it passes the zero check, and d is read
	 * only otherwise.
	 */
	private final Object stringTension(Object args) {
		List list = (List) args;
		Double two = 2.0;
		Object input = JsOperations.elementAt(0, list);
		Object scaleLength = JsOperations.getProperty(input, "L");
		Double zero = 0.0;
		if (JsOperations.compareRelational(2, scaleLength, zero) && JsOperations.compareRelational(2, JsOperations.getProperty(input, "f"), zero)) {
			boolean hasMass = JsOperations.compareRelational(2, JsOperations.getProperty(input, "mu"), zero);
			double squared = Double.NaN;
			Double massPerMeter;
			if (hasMass) {
				// mu is combined with 1000 by divideField. The g/m row later multiplies
				// massPerMeter by 1000 again, so that factor converts between the entered unit and
				// the internal one.
				massPerMeter = MathOps.divideField(input, "mu", 1000.0);
			} else {
				// plain steel string: mass per metre from the diameter
				double radius = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(input, "d")) / 2000.0);
				double power = JsOperations.toNumber(two);
				// power is always 2, so of the branches below only the StrictMath.pow call runs
				// here.
				double radiusSquared;
				if (!Double.isNaN(power)) {
					if (power == 0.0) {
						radiusSquared = 1.0;
					} else if (radius != 1.0 && radius != -1.0 || !Double.isInfinite(power)) {
						radiusSquared = StrictMath.pow(radius, power);
					} else {
						radiusSquared = Double.NaN;
					}
				} else {
					radiusSquared = Double.NaN;
				}
				massPerMeter = radiusSquared * 24661.502330679876;
			}
			// This branch is reached with a mass that is not positive or is NaN. In the diameter
			// path that happens when d is missing or zero.
			if (!JsOperations.compareRelational(2, massPerMeter, zero)) {
				return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi diameter senar.");
			}
			double mass = JsOperations.toNumber(massPerMeter);
			// twiceLength comes from L with 2 and 1000, so f × twiceLength is the speed term 2Lf
			// in the formula.
			double twiceLength = MiscUtils.multiplyDivideField(input, "L", 2.0, 1000.0);
			double speed = JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(input, "f")) * twiceLength);
			double power = JsOperations.toNumber(two);
			// JavaScript Math.pow rules for NaN and infinite exponents
			if (!Double.isNaN(power)) {
				if (power == 0.0) {
					squared = 1.0;
				} else if (speed != 1.0 && speed != -1.0 || !Double.isInfinite(power)) {
					squared = StrictMath.pow(speed, power);
				}
			}
			Pair[] result = new Pair[3];
			// Example: with massPerMeter 0.001, twiceLength 1.296 and f = 329.6, 2Lf ≈ 427.16 and
			// its square ≈ 182,467. The tension is ≈ 182.47 N, shown as about 18.61 kgf and 41.02
			// lbf.
			Double tension = mass * squared;
			JsArray main = JsOperations.createArray("Tegangan senar",
					MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", tension)),
					JsOperations.toJsString(" N")));
			result[0] = new Pair("main", main);
			JsArray rows = JsOperations.createArray(
					JsOperations.createArray("Dalam kgf", JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", MiscUtils.divideBoxed(tension, 9.80665))),
					JsOperations.createArray("Dalam lbf", JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", MiscUtils.divideBoxed(tension, 4.44822))),
					JsOperations.createArray("Berat per meter",
					MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", MiscUtils.multiplyObject(massPerMeter, 1000.0))),
					JsOperations.toJsString(" g/m"))));
			result[1] = new Pair("rows", rows);
			result[2] = new Pair("note",
					"T = \u03bc(2Lf)\u00b2. Untuk senar lilitan, isi berat per meter dari tabel produsen.");
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi panjang skala dan frekuensi.");
	}

	/**
	 * Builds a text field descriptor from four positional arguments in this order: id, label,
	 * value and show.
	 */
	private final Object textInputField(Object args) {
		Pair[] result = new Pair[5];
		List list = (List) args;
		Object id = JsOperations.elementAt(0, list);
		Object label = JsOperations.elementAt(1, list);
		Object value = JsOperations.elementAt(2, list);
		Object show = JsOperations.elementAt(3, list);
		result[0] = new Pair("id", id);
		result[1] = new Pair("type", "text");
		result[2] = new Pair("label", label);
		result[3] = new Pair("value", value);
		result[4] = new Pair("show", show);
		return JsOperations.newObject(result);
	}

	/**
	 * Computes simple interest with no input guard. years is t divided by u, so t = 18 with u = 12
	 * gives 1.5 years, while u = 0 gives an infinite or NaN period that flows into every figure.
	 */
	private final Object simpleInterest(Object args) {
		List list = (List) args;
		Object input = JsOperations.elementAt(0, list);
		Double years = JsOperations.toNumber(JsOperations.getProperty(input, "t"))
				/ JsOperations.toNumber(JsOperations.toNumber(JsOperations.getProperty(input, "u")));
		// A principal of 10,000,000 at r = 6 earns 600,000 a year, so 1.5 years gives 900,000.
		Double interest = MiscUtils.multiplyObject(years,
				MiscUtils.multiplyDivideField(input, "r", JsOperations.toNumber(JsOperations.getProperty(input, "p")), 100.0));
		Pair[] result = new Pair[3];
		JsArray main = JsOperations.createArray("Bunga", JsOperations.callFunction(CalculatorCatalog.currency, interest));
		result[0] = new Pair("main", main);
		// The total row adds p and the interest with JavaScript addition through addValues.
		JsArray rows = JsOperations.createArray(
				JsOperations.createArray("Total (pokok + bunga)",
				JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.addValues(JsOperations.getProperty(input, "p"), interest))),
				JsOperations.createArray("Waktu dalam tahun", JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", years)));
		result[1] = new Pair("rows", rows);
		result[2] = new Pair("note", "Rumus: pokok \u00d7 bunga \u00d7 waktu (tahun).");
		return JsOperations.newObject(result);
	}

	/**
	 * Gives the human-equivalent age of a dog or cat from age u in years, within the 0 to 40
	 * guard. The formulas meet at the breakpoints: at 1 year the first two both give 15, and at 2
	 * years the second and third both give 24. Whether the comparisons are strict therefore does
	 * not change the result.
	 */
	private final Object petAge(Object args) {
		List list = (List) args;
		Object input = JsOperations.elementAt(0, list);
		if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "u"), 0.0) && JsOperations.compareRelational(0, JsOperations.getProperty(input, "u"), 40.0)) {
			Object age = JsOperations.getProperty(input, "u");
			Double humanAge;
			if (JsOperations.compareRelational(1, age, 1.0)) {
				humanAge = MiscUtils.multiplyObject(age, 15.0);
			} else if (JsOperations.compareRelational(1, age, 2.0)) {
				humanAge = (JsOperations.toNumber(age) - 1.0) * 9.0 + 15.0;
			} else {
				// Any sp other than "anjing" uses the cat rate of 4. A 5-year-old dog gives (5 −
				// 2) × 5 + 24 = 39 and a cat gives 36, while 1.5 years gives 0.5 × 9 + 15 = 19.5.
				double perYear = JsOperations.strictEquals(JsOperations.getProperty(input, "sp"), "anjing") ? 5.0 : 4.0;
				humanAge = (JsOperations.toNumber(age) - 2.0) * perYear + 24.0;
			}
			JsArray main = JsOperations.createArray("Setara umur manusia",
					MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", humanAge)),
					JsOperations.toJsString(" tahun")));
			Pair mainEntry = new Pair("main", main);
			String animal = JsOperations.strictEquals(JsOperations.getProperty(input, "sp"), "anjing") ? "Anjing (ukuran sedang)" : "Kucing";
			Pair[] result = new Pair[3];
			result[0] = mainEntry;
			JsArray rows = JsOperations.createArray(JsOperations.createArray("Hewan", animal));
			result[1] = new Pair("rows", rows);
			result[2] = new Pair("note",
					"Patokan umum AVMA: tahun pertama setara 15 tahun, tahun kedua menambah 9, lalu 5 per tahun untuk anjing dan 4 per tahun untuk kucing. Ras besar menua lebih cepat.");
			return JsOperations.newObject(result);
		}
		return JsOperations.callFunction(CalculatorCatalog.optionType, "Isi umur hewan 0 sampai 40 tahun.");
	}

	@Override
	public final Object invoke(Object args) {
		switch (externalId) {
			// Cases 0, 1, 9, 10 and 11 are predicates that compare a mode field with a fixed
			// string and return a boolean.
			case 0: {
				List list = (List) args;
				return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "tambah");
			}
			case 1: {
				List list = (List) args;
				return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "mode"), "tambah");
			}
			// Date calculator. Mode "tambah" adds n units to date a, and any other mode measures
			// the span between dates a and b.
			case 2: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				CalcDate start = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "a"));
				Object output;
				// A falsy parse result for a stops here, before any date method is called on it.
				if (!JsOperations.toBoolean(start)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal awal.");
				} else if (JsOperations.strictEquals(JsOperations.getProperty(input, "mode"), "tambah")) {
					double amount = JsOperations.toNumber(JsOperations.getProperty(input, "n"));
					// Math.round semantics: halves round up
					if (!Double.isNaN(amount) && !Double.isInfinite(amount)) {
						double floor = Math.floor(amount);
						if (amount - floor >= 0.5) {
							amount = 1 + floor;
						} else {
							amount = floor;
						}
					}
					// count is n rounded half up, so 2.5 days adds 3.
					Double count = amount;
					CalcDate target;
					// Units other than "hari", "minggu" and "bulan" are treated as years, that is
					// 12 months each, through endOfMonth.
					if (JsOperations.strictEquals(JsOperations.getProperty(input, "u"), "hari")) {
						// Days and weeks are added to the day of the month and passed to
						// CalcFunctions.dateFromList with the unchanged year and month, so the day
						// value can exceed the month's length.
						target = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(start, "getFullYear"), JsOperations.invokeMethod(start, "getMonth"),
								JsOperations.addValues(JsOperations.invokeMethod(start, "getDate"), count)));
					} else if (JsOperations.strictEquals(JsOperations.getProperty(input, "u"), "minggu")) {
						target = CalcFunctions.dateFromList(Arrays.asList(JsOperations.invokeMethod(start, "getFullYear"), JsOperations.invokeMethod(start, "getMonth"),
								JsOperations.addValues(JsOperations.invokeMethod(start, "getDate"), JsOperations.toNumber(count) * 7.0)));
					} else if (JsOperations.strictEquals(JsOperations.getProperty(input, "u"), "bulan")) {
						// Months go through CalculatorCatalog.endOfMonth, which provides the
						// last-day-of-month fallback that the note describes.
						target = CalculatorCatalog.endOfMonth(start, count);
					} else {
						target = CalculatorCatalog.endOfMonth(start, JsOperations.toNumber(count) * 12.0);
					}
					JsArray main = JsOperations.createArray("Tanggal hasil", CalculatorCatalog.formatDate(target));
					Pair mainEntry = new Pair("main", main);
					JsArray startRow = JsOperations.createArray("Tanggal awal", CalculatorCatalog.formatDate(start));
					// milliseconds to whole days
					double days = JsOperations.toNumber((JsOperations.toNumber(target) - JsOperations.toNumber(start)) / 8.64E07);
					// Rounding keeps the day count whole when the millisecond difference is not an
					// exact multiple of 86,400,000.
					if (!Double.isNaN(days) && !Double.isInfinite(days)) {
						double floor = Math.floor(days);
						if (days - floor >= 0.5) {
							days = 1 + floor;
						} else {
							days = floor;
						}
					}
					Pair[] result = new Pair[3];
					result[0] = mainEntry;
					JsArray rows = JsOperations.createArray(startRow,
							JsOperations.createArray("Selisih dalam hari",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", days)),
							JsOperations.toJsString(" hari"))));
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note",
							"Bila tanggal tidak ada di bulan tujuan, dipakai hari terakhir bulan itu.");
					output = JsOperations.newObject(result);
				} else {
					CalcDate end = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "b"));
					if (!JsOperations.toBoolean(end)) {
						output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal akhir.");
					} else {
						CalcDate earlier;
						// The dates are ordered so that monthDifference receives the earlier date
						// first. The day count below is therefore not negative.
						if (JsOperations.compareRelational(1, start, end)) {
							earlier = start;
						} else {
							earlier = end;
						}
						CalcDate later;
						if (JsOperations.compareRelational(1, start, end)) {
							later = end;
						} else {
							later = start;
						}
						// monthDifference returns an array whose indices 0, 1 and 2 are read below
						// as years, months and days.
						JsArray difference = CalculatorCatalog.monthDifference(earlier, later);
						// Example: 1 January to 1 March in a non-leap year is 31 + 28 = 59 days,
						// and 59 / 7 ≈ 8.43 weeks.
						double dayCount = JsOperations.toNumber((JsOperations.toNumber(later) - JsOperations.toNumber(earlier)) / 8.64E07);
						if (!Double.isNaN(dayCount) && !Double.isInfinite(dayCount)) {
							double floor = Math.floor(dayCount);
							if (dayCount - floor >= 0.5) {
								dayCount = 1 + floor;
							} else {
								dayCount = floor;
							}
						}
						Double days = dayCount;
						JsArray main = JsOperations.createArray("Selisih",
								MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", days)),
								JsOperations.toJsString(" hari")));
						Pair mainEntry = new Pair("main", main);
						JsArray partsRow = JsOperations.createArray("Tahun, bulan, hari",
								MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.getProperty(difference, 0.0)),
								JsOperations.toJsString(" tahun ")), JsOperations.toJsString(JsOperations.getProperty(difference, 1.0))), JsOperations.toJsString(" bulan ")),
								JsOperations.toJsString(JsOperations.getProperty(difference, 2.0))), JsOperations.toJsString(" hari")));
						JsArray weeksRow = JsOperations.createArray("Dalam minggu",
								MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideBoxed(days, 7.0))),
								JsOperations.toJsString(" minggu")));
						// The direction compares the original end and start rather than the
						// ordered pair, so swapped inputs still report which date came first.
						String direction = JsOperations.compareRelational(3, end, start) ? "Tanggal akhir setelah tanggal awal"
								: "Tanggal akhir sebelum tanggal awal";
						Pair[] result = new Pair[3];
						result[0] = mainEntry;
						JsArray rows = JsOperations.createArray(partsRow, weeksRow, JsOperations.createArray("Arah", direction));
						result[1] = new Pair("rows", rows);
						result[2] = new Pair("note",
								"Tanggal awal dan akhir tidak harus berurutan. Isi tanggal awal dengan hari ini untuk menghitung mundur atau maju.");
						output = JsOperations.newObject(result);
					}
				}
				return output;
			}
			// Break-even calculator. margin is price p less variable cost c, and break-even units
			// are fixed cost f over margin, rounded up. With p = 50,000, c = 30,000 and f =
			// 10,000,000, the margin is 20,000 and break-even is 500 units, worth 25,000,000.
			case 3: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Double margin = MathOps.subtractFieldFrom(input, "c", JsOperations.toNumber(JsOperations.getProperty(input, "p")));
				Object output;
				// A margin of zero or below has no break-even point and would divide by zero or
				// give a negative count, so it returns the message instead.
				if (!JsOperations.compareRelational(2, margin, 0.0)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Harga jual harus lebih besar dari biaya variabel.");
				} else {
					Pair[] result = new Pair[3];
					Double breakEven = MiscUtils.divideIntoBoxed(margin, JsOperations.toNumber(JsOperations.getProperty(input, "f")));
					// Units are rounded up with Math.ceil, so 10,000,000 / 30,000 ≈ 333.3 is shown
					// as 334.
					JsArray main = JsOperations.createArray("Titik impas",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", Math.ceil(JsOperations.toNumber(breakEven)))),
							JsOperations.toJsString(" unit per bulan")));
					Pair mainEntry = new Pair("main", main);
					// The percentage is margin over p times 100, which is 40% in the example. The
					// target row rounds (f + t) / margin up, so t = 2,000,000 gives 600 units.
					JsArray rows = JsOperations.createArray(
							JsOperations.createArray("Dalam rupiah", JsOperations.callFunction(CalculatorCatalog.currency,
							MiscUtils.multiplyField(input, "p", Math.ceil(JsOperations.toNumber(breakEven))))),
							JsOperations.createArray("Margin kontribusi per unit",
							MiscUtils.concat(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.callFunction(CalculatorCatalog.currency, margin)), JsOperations.toJsString(" (")),
							JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MathOps.divideByFieldScaled(input, "p", JsOperations.toNumber(margin), 100.0)))),
							JsOperations.toJsString("%)"))),
							JsOperations.createArray("Unit untuk capai target laba",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format",
							Math.ceil(JsOperations.toNumber(JsOperations.toNumber(JsOperations.addValues(JsOperations.getProperty(input, "f"), JsOperations.getProperty(input, "t")))
							/ JsOperations.toNumber(margin))))), JsOperations.toJsString(" unit"))));
					result[0] = mainEntry;
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note", "BEP = biaya tetap \u00f7 (harga \u2212 biaya variabel).");
					output = JsOperations.newObject(result);
				}
				return output;
			}
			// Weighted grade calculator. n is a list of value:weight pairs such as 85:20, split by
			// splitInputList and then mapped and filtered by CalcRouter2 callbacks 24 and 25. The
			// two sums come from reduce with callbacks 26 and 27, each starting from zero.
			case 4: {
				List list = (List) args;
				Double zero = 0.0;
				Double hundred = 100.0;
				Object input = JsOperations.elementAt(0, list);
				Object entries = CalculatorCatalog.splitInputList(JsOperations.getProperty(input, "n"));
				Object parsed = JsOperations.invokeMethod(entries, "map", new JsFunction(new CalcRouter2(24)));
				Object pairs = JsOperations.invokeMethod(parsed, "filter", new JsFunction(new CalcRouter2(25)));
				Object output;
				// An empty list after filtering has length 0, which is falsy.
				if (!JsOperations.toBoolean(JsOperations.getProperty(pairs, "length"))) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi minimal satu pasangan nilai:bobot, misalnya 85:20.");
				} else {
					Object weightSum = JsOperations.invokeMethod(pairs, "reduce", new JsFunction(new CalcRouter2(26)), zero);
					Object weightedSum = JsOperations.invokeMethod(pairs, "reduce", new JsFunction(new CalcRouter2(27)), zero);
					// The input is rejected when weightSum passes the comparison with 100, the
					// case the message describes as weights over 100%.
					if (JsOperations.compareRelational(2, weightSum, hundred)) {
						output = JsOperations.callFunction(CalculatorCatalog.optionType, "Jumlah bobot melebihi 100%.");
					} else {
						JsArray rows = JsOperations.createArray(JsOperations.createArray("Bobot terpakai",
								MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", weightSum)), JsOperations.toJsString("%"))),
								JsOperations.createArray("Nilai sementara (dari bobot terpakai)",
								JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.divideByObject(weightSum, JsOperations.toNumber(weightedSum)))),
								JsOperations.createArray("Kontribusi ke nilai akhir",
								JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.toNumber(weightedSum) / 100.0)));
						// Example: if the reducers yield weightSum 50 and weightedSum 4,200 (80 ×
						// 30 + 90 × 20), the contribution is 42. With target t = 75, the remaining
						// 50% needs (7,500 − 4,200) / 50 = 66.
						if (JsOperations.compareRelational(0, weightSum, hundred)) {
							// average still needed on the remaining weight to reach the target
							Double needed = (MathOps.multiplyField(input, "t", 100.0) - JsOperations.toNumber(weightedSum)) / (100.0 - JsOperations.toNumber(weightSum));
							// The row label shows the remaining weight, and a needed grade above
							// 100 is still printed, with a suffix saying it exceeds 100.
							JsOperations.invokeMethod(rows, "push",
									JsOperations.createArray(MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString("Nilai yang dibutuhkan di sisa "),
									JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", MiscUtils.subtractObjectFrom(weightSum, 100.0)))), JsOperations.toJsString("%")),
									JsOperations.compareRelational(2, needed, hundred)
									? MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", needed)),
									JsOperations.toJsString(" (melebihi 100)")) : JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", needed)));
						}
						Pair[] result = new Pair[3];
						JsArray main = JsOperations.createArray("Nilai akhir sementara",
								JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", JsOperations.toNumber(weightedSum) / 100.0));
						result[0] = new Pair("main", main);
						result[1] = new Pair("rows", rows);
						result[2] = new Pair("note", "Nilai akhir = jumlah (nilai \u00d7 bobot) \u00f7 100.");
						output = JsOperations.newObject(result);
					}
				}
				return output;
			}
			// Investment growth with monthly deposits. months is t × 12 truncated, the yearly rate
			// r is turned into an effective monthly rate for m compounding periods a year, and the
			// balance is stepped month by month starting from p.
			case 5: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Double months = CalcFunctions.trunc(JsOperations.toNumber(JsOperations.getProperty(input, "t")) * 12.0);
				Double month = 0.0;
				Object output;
				// Less than one whole month, for example t = 0.05 giving 0.6 truncated to 0,
				// returns the message.
				if (!JsOperations.compareRelational(2, months, month)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi lama investasi.");
				} else {
					Double compounding = JsOperations.toNumber(JsOperations.getProperty(input, "m"));
					// effective monthly rate from the yearly rate and compounding frequency
					Double monthlyRate = CalcFunctions.power(JsOperations.toNumber(JsOperations.getProperty(input, "r")) / 100.0 / JsOperations.toNumber(compounding) + 1.0,
							JsOperations.toNumber(compounding) / 12.0) - 1.0;
					Object balance = JsOperations.getProperty(input, "p");
					// month counts up from 0 and is compared against months on each pass. Each
					// step applies a month of interest first and then adds the deposit s, so a
					// deposit earns nothing in the month it is made.
					for (; JsOperations.compareRelational(0, month, months); month = MiscUtils.addBoxed(month, 1.0)) {
						double current = JsOperations.toNumber(balance);
						balance = JsOperations.addValues(JsOperations.toNumber(JsOperations.addValues(1.0, monthlyRate)) * current, JsOperations.getProperty(input, "s"));
					}
					Pair[] result = new Pair[3];
					Object principal = JsOperations.getProperty(input, "p");
					double deposit = JsOperations.toNumber(JsOperations.getProperty(input, "s"));
					// deposited is p plus one deposit s per month, and the interest is the balance
					// less this. p = 1,000,000, s = 0, r = 12, m = 12 and t = 1 end at 1,000,000 ×
					// 1.01^12 ≈ 1,126,825.
					Object deposited = JsOperations.addValues(principal, JsOperations.toNumber(months) * deposit);
					JsArray main = JsOperations.createArray("Nilai akhir", JsOperations.callFunction(CalculatorCatalog.currency, balance));
					Pair mainEntry = new Pair("main", main);
					JsArray rows = JsOperations.createArray(
							JsOperations.createArray("Total modal disetor", JsOperations.callFunction(CalculatorCatalog.currency, deposited)),
							JsOperations.createArray("Total bunga", JsOperations.callFunction(CalculatorCatalog.currency,
							MiscUtils.subtractObjectFrom(deposited, JsOperations.toNumber(balance)))));
					result[0] = mainEntry;
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note",
							"Setoran diasumsikan di akhir tiap bulan. Hasil proyeksi, bukan jaminan imbal hasil.");
					output = JsOperations.newObject(result);
				}
				return output;
			}
			// Builds the same five-entry descriptor as textInputField, but with type "date".
			case 6: {
				Pair[] result = new Pair[5];
				List list = (List) args;
				Object id = JsOperations.elementAt(0, list);
				Object label = JsOperations.elementAt(1, list);
				Object value = JsOperations.elementAt(2, list);
				Object show = JsOperations.elementAt(3, list);
				result[0] = new Pair("id", id);
				result[1] = new Pair("type", "date");
				result[2] = new Pair("label", label);
				result[3] = new Pair("value", value);
				result[4] = new Pair("show", show);
				return JsOperations.newObject(result);
			}
			// Dilution using M1V1 = M2V2. The final volume comes from v1 × m1 over m2, and the
			// solvent to add is that volume less v1. m1 = 12, v1 = 10 and m2 = 3 give 40 mL and 30
			// mL.
			case 7: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Object targetMolarity = JsOperations.getProperty(input, "m2");
				Double zero = 0.0;
				Object output;
				// m2 must pass the zero check and must not pass the comparison against m1, and v1
				// must pass the zero check. One shared message covers every failure.
				if (JsOperations.compareRelational(2, targetMolarity, zero) && !JsOperations.compareRelational(2, JsOperations.getProperty(input, "m2"), JsOperations.getProperty(input, "m1"))
						&& JsOperations.compareRelational(2, JsOperations.getProperty(input, "v1"), zero)) {
					Pair[] result = new Pair[3];
					Double finalVolume = MiscUtils.divideByField(input, "m2",
							MathOps.multiplyField(input, "v1", JsOperations.toNumber(JsOperations.getProperty(input, "m1"))));
					JsArray main = JsOperations.createArray("Volume akhir (V\u2082)",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", finalVolume)),
							JsOperations.toJsString(" mL")));
					Pair mainEntry = new Pair("main", main);
					JsArray rows = JsOperations.createArray(JsOperations.createArray("Pelarut ditambahkan",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format",
							MathOps.subtractFieldFrom(input, "v1", JsOperations.toNumber(finalVolume)))), JsOperations.toJsString(" mL"))));
					result[0] = mainEntry;
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note",
							"M\u2081V\u2081 = M\u2082V\u2082. Tambahkan asam ke air, bukan sebaliknya.");
					output = JsOperations.newObject(result);
				} else {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "M\u2082 harus lebih kecil dari M\u2081 dan lebih dari nol.");
				}
				return output;
			}
			// Polynomial division on the coefficient lists a and b, highest power first. Both
			// lists must have at least one entry, and the divisor's leading coefficient must not
			// strictly equal zero.
			case 8: {
				List list = (List) args;
				Double zero = 0.0;
				Object input = JsOperations.elementAt(0, list);
				// root is a holder so that the FormulaFunction reducer can read c. It is set only
				// in the (x − c) case.
				Ref.ObjectRef root = new Ref.ObjectRef();
				root.element = Undefined.INSTANCE;
				Object dividend = CalculatorCatalog.parseList(JsOperations.getProperty(input, "a"));
				Object divisor = CalculatorCatalog.parseList(JsOperations.getProperty(input, "b"));
				Object dividendLength = JsOperations.getProperty(dividend, "length");
				Double one = 1.0;
				Object output;
				if (!JsOperations.compareRelational(0, dividendLength, one) && !JsOperations.compareRelational(0, JsOperations.getProperty(divisor, "length"), one)
						&& !JsOperations.strictEquals(JsOperations.getProperty(divisor, zero), zero)) {
					// A dividend with fewer coefficients than the divisor has the lower degree, so
					// the quotient is 0 and the whole dividend is the remainder, without calling
					// divideWithRemainder.
					if (JsOperations.compareRelational(0, JsOperations.getProperty(dividend, "length"), JsOperations.getProperty(divisor, "length"))) {
						Pair[] result = new Pair[3];
						JsArray main = JsOperations.createArray("Hasil bagi", "0");
						result[0] = new Pair("main", main);
						JsArray rows = JsOperations.createArray(JsOperations.createArray("Sisa", CalculatorCatalog.joinSignedTerms(dividend)));
						result[1] = new Pair("rows", rows);
						result[2] = new Pair("note", "Derajat pembagi lebih besar dari yang dibagi.");
						output = JsOperations.newObject(result);
					} else {
						// divideWithRemainder returns an object whose q and r properties are read
						// as the quotient and remainder lists.
						JsObject division = CalculatorCatalog.divideWithRemainder(dividend, divisor);
						JsArray rows = JsOperations.createArray(
								JsOperations.createArray("Sisa", CalculatorCatalog.joinSignedTerms(JsOperations.getProperty(division, "r"))),
								JsOperations.createArray("Yang dibagi", CalculatorCatalog.joinSignedTerms(dividend)),
								JsOperations.createArray("Pembagi", CalculatorCatalog.joinSignedTerms(divisor)));
						// divisor of the form (x - c): the remainder equals P(c)
						if (JsOperations.strictEquals(JsOperations.getProperty(divisor, "length"), 2.0) && JsOperations.strictEquals(JsOperations.getProperty(divisor, zero), one)) {
							// Only a divisor with exactly two coefficients and a leading
							// coefficient strictly equal to 1 gets this row. For coefficients 1,
							// -2, meaning x − 2, c = −(−2) = 2, and the dividend is reduced from
							// zero by FormulaFunction with that c.
							root.element = JsOperations.negate(JsOperations.getProperty(divisor, one));
							JsOperations.invokeMethod(rows, "push", JsOperations.createArray(
									MiscUtils.concat(JsOperations.toJsString("P(c) untuk c = "),
									JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", root.element))),
									JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format",
									JsOperations.invokeMethod(dividend, "reduce", new JsFunction(new FormulaFunction(root, 11)), zero))));
						}
						Pair[] result = new Pair[3];
						JsArray main = JsOperations.createArray("Hasil bagi", CalculatorCatalog.joinSignedTerms(JsOperations.getProperty(division, "q")));
						result[0] = new Pair("main", main);
						result[1] = new Pair("rows", rows);
						result[2] = new Pair("note",
								"Polinomial ditulis dari pangkat tertinggi. Pembagi (x \u2212 c) sama dengan pembagian sintetis, dan sisanya sama dengan P(c).");
						output = JsOperations.newObject(result);
					}
				} else {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi koefisien; koefisien pertama pembagi tidak boleh nol.");
				}
				return output;
			}
			case 9: {
				List list = (List) args;
				return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "hitung");
			}
			case 10: {
				List list = (List) args;
				return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "hitung");
			}
			case 11: {
				List list = (List) args;
				return JsOperations.strictEquals(MiscUtils.getFieldOfListItem(list, "a", list, 0, "m"), "tambah");
			}
			// Working days calculator. Mode "tambah" moves n days from a, counting only days the
			// ModeFunction rule does not skip. Any other mode counts the days from a to b that the
			// rule does not skip and subtracts up to lib holidays.
			case 12: {
				List list = (List) args;
				Double step = 1.0;
				Double zero = 0.0;
				Object input = JsOperations.elementAt(0, list);
				CalcDate start = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "a"));
				Object output;
				if (!JsOperations.toBoolean(start)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal mulai.");
				} else {
					// days for which this rule is true are skipped
					ModeFunction skipCheck = new ModeFunction(3, input);
					JsFunction isSkipped = new JsFunction(skipCheck);
					if (JsOperations.strictEquals(JsOperations.getProperty(input, "m"), "tambah")) {
						double amount = JsOperations.toNumber(JsOperations.getProperty(input, "n"));
						// Math.round semantics: halves round up
						if (!Double.isNaN(amount) && !Double.isInfinite(amount)) {
							double floor = Math.floor(amount);
							if (amount - floor >= 0.5) {
								amount = floor + 1;
							} else {
								amount = floor;
							}
						}
						Double count = amount;
						// The loop mutates current with setDate, so it works on a copy built by
						// dateFromList and start stays intact for the calendar-day difference.
						CalcDate current = CalcFunctions.dateFromList(Arrays.asList(start));
						// A negative n walks backward: step becomes −1 and remaining holds |n|.
						boolean forward = JsOperations.compareRelational(3, count, zero);
						if (!forward) {
							step = -1.0;
						}
						Double remaining = Math.abs(JsOperations.toNumber(count));
						// Each pass moves one calendar day and decrements remaining only on a day
						// that is not skipped, so the walk ends on a counted day. Starting on a
						// Friday with n = 1 and weekends skipped, Saturday and Sunday are passed
						// over and Monday is the result. n = 0 returns the start date unchanged,
						// even when it is a skipped day.
						while (JsOperations.compareRelational(2, remaining, zero)) {
							JsOperations.invokeMethod(current, "setDate", JsOperations.addValues(JsOperations.invokeMethod(current, "getDate"), step));
							if (!JsOperations.toBoolean(JsOperations.callFunction(isSkipped, JsOperations.invokeMethod(current, "getDay")))) {
								remaining = MiscUtils.addBoxed(remaining, -1.0);
							}
						}
						JsArray main = JsOperations.createArray("Tanggal jatuh tempo", CalculatorCatalog.formatDate(current));
						Pair mainEntry = new Pair("main", main);
						double days = JsOperations.toNumber((JsOperations.toNumber(current) - JsOperations.toNumber(start)) / 8.64E07);
						if (!Double.isNaN(days) && !Double.isInfinite(days)) {
							double floor = Math.floor(days);
							if (days - floor >= 0.5) {
								days = 1 + floor;
							} else {
								days = floor;
							}
						}
						Pair[] result = new Pair[3];
						result[0] = mainEntry;
						JsArray rows = JsOperations.createArray(JsOperations.createArray("Hari kalender",
								MiscUtils.concat(JsOperations.toJsString(Math.abs(JsOperations.toNumber(Double.valueOf(days)))), JsOperations.toJsString(" hari"))));
						result[1] = new Pair("rows", rows);
						result[2] = new Pair("note",
								"Hanya melewati akhir pekan. Libur nasional dan aturan tenggat khusus (misalnya perkara di pengadilan) belum dihitung; pastikan ke instansi atau kuasa hukum.");
						output = JsOperations.newObject(result);
					} else {
						CalcDate end = CalculatorCatalog.parseDate(JsOperations.getProperty(input, "b"));
						if (!JsOperations.toBoolean(end)) {
							output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi tanggal selesai.");
						} else if (JsOperations.compareRelational(0, end, start)) {
							output = JsOperations.callFunction(CalculatorCatalog.optionType, "Tanggal selesai harus sesudah tanggal mulai.");
						} else {
							// A separate copy is made again so that stepping day never changes
							// start.
							CalcDate day = CalcFunctions.dateFromList(Arrays.asList(start));
							Double workDays = zero;
							Double calendarDays = workDays;
							// Both endpoints are counted, as the note states. step is still 1 here
							// because only the add branch changes it.
							while (JsOperations.compareRelational(1, day, end)) {
								calendarDays = MiscUtils.addBoxed(calendarDays, 1.0);
								if (!JsOperations.toBoolean(JsOperations.callFunction(isSkipped, JsOperations.invokeMethod(day, "getDay")))) {
									workDays = MiscUtils.addBoxed(workDays, 1.0);
								}
								JsOperations.invokeMethod(day, "setDate", JsOperations.addValues(JsOperations.invokeMethod(day, "getDate"), step));
							}
							Pair[] result = new Pair[3];
							// Holidays are lib truncated and clamped between 0 and the work-day
							// count. A Monday-to-Sunday week with lib = 7 gives 7 calendar days, 5
							// work days, 2 weekend days and 5 holidays, leaving 0.
							Double holidays = CalcFunctions.max(zero, CalcFunctions.min(CalcFunctions.trunc(JsOperations.getProperty(input, "lib")), workDays));
							JsArray main = JsOperations.createArray("Hari kerja",
									MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.toNumber(workDays) - JsOperations.toNumber(holidays))),
									JsOperations.toJsString(" hari")));
							Pair mainEntry = new Pair("main", main);
							JsArray calendarRow = JsOperations.createArray("Hari kalender",
									MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(calendarDays)), JsOperations.toJsString(" hari")));
							JsArray weekendRow = JsOperations.createArray("Akhir pekan",
									MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(JsOperations.toNumber(calendarDays) - JsOperations.toNumber(workDays))),
									JsOperations.toJsString(" hari")));
							JsArray holidayRow = JsOperations.createArray("Libur nasional dikurangi",
									MiscUtils.concat(JsOperations.toJsString(JsOperations.toJsString(holidays)), JsOperations.toJsString(" hari")));
							result[0] = mainEntry;
							JsArray rows = JsOperations.createArray(calendarRow, weekendRow, holidayRow);
							result[1] = new Pair("rows", rows);
							result[2] = new Pair("note",
									"Tanggal mulai dan selesai ikut dihitung. Isi jumlah libur nasional sendiri karena tanggalnya berubah tiap tahun.");
							output = JsOperations.newObject(result);
						}
					}
				}
				return output;
			}
			// Withholding tax calculator. The gross income x is taxed at a rate chosen by the j
			// and n fields, and the net received is x less the tax.
			case 13: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Object output;
				if (!JsOperations.compareRelational(3, JsOperations.getProperty(input, "x"), 0.0)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi penghasilan bruto.");
				} else {
					// Strict string comparisons are used: the rate is 15 only when j is exactly
					// "15" and 2 otherwise, and it is doubled unless n is exactly "1". x =
					// 10,000,000 at 2% without the number becomes 4%, a tax of 400,000, leaving
					// 9,600,000.
					double baseRate = JsOperations.strictEquals(JsOperations.getProperty(input, "j"), "15") ? 15.0 : 2.0;
					// without a tax number the rate is doubled
					double multiplier = JsOperations.strictEquals(JsOperations.getProperty(input, "n"), "1") ? 1.0 : 2.0;
					Pair[] result = new Pair[3];
					Double rate = baseRate * multiplier;
					double gross = JsOperations.toNumber(JsOperations.getProperty(input, "x"));
					Double tax = JsOperations.toNumber(rate) * gross / 100.0;
					JsArray main = JsOperations.createArray("PPh 23 dipotong", JsOperations.callFunction(CalculatorCatalog.currency, tax));
					Pair mainEntry = new Pair("main", main);
					JsArray rows = JsOperations.createArray(
							JsOperations.createArray("Tarif berlaku", MiscUtils.concat(JsOperations.toJsString(rate), JsOperations.toJsString("%"))),
							JsOperations.createArray("Diterima setelah potongan", JsOperations.callFunction(CalculatorCatalog.currency,
							MiscUtils.subtractObjectFrom(tax, JsOperations.toNumber(JsOperations.getProperty(input, "x"))))));
					result[0] = mainEntry;
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note",
							"Tanpa NPWP, tarif dilipatgandakan (lebih tinggi 100%). Jenis jasa yang terkena mengikuti daftar di PMK 141/2015; cek daftar itu untuk jasa spesifik.");
					output = JsOperations.newObject(result);
				}
				return output;
			}
			case 14: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				double speed = JsOperations.toNumber(JsOperations.getProperty(input, "v"));
				double angle = JsOperations.toNumber(JsOperations.getProperty(input, "a"));
				// The crosswind is the absolute value of V × sin of the angle, so winds from
				// either side are shown as positive.
				Object crosswind = Math.abs(JsOperations.toNumber(Double.valueOf(StrictMath.sin(JsOperations.toNumber(Double.valueOf(
						JsOperations.toNumber(CalculatorCatalog.degreesToRadians) * angle))) * speed)));
				double speedAgain = JsOperations.toNumber(JsOperations.getProperty(input, "v"));
				double angleAgain = JsOperations.toNumber(JsOperations.getProperty(input, "a"));
				// Degrees are converted with CalculatorCatalog.degreesToRadians. For V = 20 and θ
				// = 30, the crosswind is 10 and the headwind is about 17.32.
				Double headwind = StrictMath.cos(JsOperations.toNumber(JsOperations.toNumber(CalculatorCatalog.degreesToRadians) * angleAgain)) * speedAgain;
				JsArray main = JsOperations.createArray("Angin samping",
						MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", crosswind)),
						JsOperations.toJsString(" knot")));
				Pair mainEntry = new Pair("main", main);
				// The sign of the headwind component chooses the label. θ = 120 with V = 20 gives
				// cos = −0.5 and a component of −10, which is labelled as a tailwind and shown as
				// 10 knots.
				String label = JsOperations.compareRelational(3, headwind, Double.valueOf(0.0)) ? "Angin depan" : "Angin belakang";
				Pair[] result = new Pair[3];
				result[0] = mainEntry;
				JsArray rows = JsOperations.createArray(JsOperations.createArray(label,
						MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format",
						Math.abs(JsOperations.toNumber(headwind)))), JsOperations.toJsString(" knot"))));
				result[1] = new Pair("rows", rows);
				result[2] = new Pair("note",
						"Komponen samping = V \u00d7 sin \u03b8. Hanya alat bantu, bukan pengganti prosedur penerbangan.");
				return JsOperations.newObject(result);
			}
			case 15:
				return numberBase(args);
			// Blended cocoa percentage, built from pa with a and pb with b over the total weight a
			// + b. 100 g at 70% with 50 g at 40% gives 9,000 / 150 = 60%.
			case 16: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Object totalWeight = JsOperations.addValues(JsOperations.getProperty(input, "a"), JsOperations.getProperty(input, "b"));
				Object output;
				// The total weight guard runs before the division by totalWeight, so zero or empty
				// weights return the message.
				if (!JsOperations.compareRelational(2, totalWeight, 0.0)) {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi berat cokelat.");
				} else {
					Pair[] result = new Pair[3];
					double cocoaA = MathOps.multiplyField(input, "pa", JsOperations.toNumber(JsOperations.getProperty(input, "a")));
					Object blend = MiscUtils.divideByObject(totalWeight,
							MiscUtils.multiplyAddField(input, "pb", JsOperations.toNumber(JsOperations.getProperty(input, "b")), cocoaA));
					JsArray main = JsOperations.createArray("Kakao campuran",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.decimalFormat, "format", blend)),
							JsOperations.toJsString("%")));
					result[0] = new Pair("main", main);
					JsArray rows = JsOperations.createArray(JsOperations.createArray("Total berat",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.integerFormat, "format", totalWeight)),
							JsOperations.toJsString(" gram"))));
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note", "Rata-rata tertimbang persentase kakao.");
					output = JsOperations.newObject(result);
				}
				return output;
			}
			case 17:
				return bondCoupon(args);
			case 18:
				return homeEquity(args);
			case 19:
				return cagr(args);
			// Scientific notation built from JavaScript toExponential text. 12345 gives
			// "1.2345e+4", which is split at "e" into the mantissa "1.2345" and "+4", and parseInt
			// reads "+4" as 4.
			case 20: {
				List list = (List) args;
				Double zero = 0.0;
				Object input = JsOperations.elementAt(0, list);
				JsObject output;
				// Any falsy x, including 0, takes this fixed branch, because zero has no
				// normalised exponent.
				if (!JsOperations.toBoolean(JsOperations.getProperty(input, "x"))) {
					Pair[] result = new Pair[3];
					JsArray main = JsOperations.createArray("Notasi ilmiah", "0 \u00d7 10^0");
					result[0] = new Pair("main", main);
					JsArray rows = JsOperations.createArray();
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note", "Nol tidak punya eksponen yang bermakna.");
					output = JsOperations.newObject(result);
				} else {
					Pair[] result = new Pair[3];
					Object parts = JsOperations.invokeMethod(JsOperations.invokeMethod(JsOperations.getProperty(input, "x"), "toExponential"), "split", "e");
					Object exponentText = JsOperations.getProperty(parts, 1.0);
					Double exponent = JsOperations.parseInt(10.0, exponentText);
					// The decimal point becomes a comma for display, giving "1,2345 × 10^4" and
					// "1,2345E4". A plain "." search replaces only the first occurrence, which is
					// the only one a mantissa contains.
					JsArray main = JsOperations.createArray("Notasi ilmiah",
							MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.getProperty(parts, zero), "replace", ".", ",")),
							JsOperations.toJsString(" \u00d7 10^")), JsOperations.toJsString(exponent)));
					Pair mainEntry = new Pair("main", main);
					JsArray eRow = JsOperations.createArray("Notasi E",
							MiscUtils.concat(MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(JsOperations.getProperty(parts, zero), "replace", ".", ",")),
							JsOperations.toJsString("E")), JsOperations.toJsString(exponent)));
					JsArray rows = JsOperations.createArray(eRow, JsOperations.createArray("Eksponen", JsOperations.toJsString(exponent)));
					result[0] = mainEntry;
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note", "Bentuk a \u00d7 10^n dengan 1 \u2264 |a| < 10.");
					output = JsOperations.newObject(result);
				}
				return output;
			}
			case 21:
				return turnoverTax(args);
			case 22:
				return degreesToRadians(args);
			case 23:
				return radiansToDegrees(args);
			case 24:
				return romanNumeral(args);
			case 25:
				return stringTension(args);
			case 26:
				return textInputField(args);
			case 27:
				return simpleInterest(args);
			case 28:
				return petAge(args);
			// Compensation at the end of a fixed-term contract: wage u times service months m over
			// 12. It requires u to pass the zero check and m to pass the comparison with 1. u =
			// 6,000,000 and m = 18 give 9,000,000 with a factor of 1.5.
			default: {
				List list = (List) args;
				Object input = JsOperations.elementAt(0, list);
				Object output;
				if (JsOperations.compareRelational(2, JsOperations.getProperty(input, "u"), 0.0) && JsOperations.compareRelational(3, JsOperations.getProperty(input, "m"), 1.0)) {
					Pair[] result = new Pair[3];
					JsArray main = JsOperations.createArray("Uang kompensasi", JsOperations.callFunction(CalculatorCatalog.currency,
							MiscUtils.multiplyField(input, "u", JsOperations.toNumber(JsOperations.getProperty(input, "m")) / 12.0)));
					result[0] = new Pair("main", main);
					JsArray rows = JsOperations.createArray(JsOperations.createArray("Faktor",
							MiscUtils.concat(JsOperations.toJsString(JsOperations.invokeMethod(CalculatorCatalog.preciseFormat, "format", MathOps.divideField(input, "m", 12.0))),
							JsOperations.toJsString(" \u00d7 upah sebulan"))),
							JsOperations.createArray("Upah dasar", JsOperations.callFunction(CalculatorCatalog.currency, JsOperations.getProperty(input, "u"))));
					result[1] = new Pair("rows", rows);
					result[2] = new Pair("note",
							"Mengacu PP 35/2021: masa kerja 12 bulan mendapat 1 bulan upah; kurang dari itu atau lebih dihitung proporsional (masa kerja \u00f7 12 \u00d7 upah). Berlaku untuk PKWT yang berakhir, bukan pekerja yang mengundurkan diri atau dipecat karena pelanggaran berat.");
					output = JsOperations.newObject(result);
				} else {
					output = JsOperations.callFunction(CalculatorCatalog.optionType, "Isi upah dan masa kerja (minimal 1 bulan).");
				}
				return output;
			}
		}
	}

	/**
	 * Chooses which branch invoke runs. It is set once by the constructor and never reassigned.
	 */
	public final int externalId;

	public CalcHandler2(int externalId) {
		this.externalId = externalId;
	}

}
