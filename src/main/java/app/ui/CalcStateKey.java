/*
 * Value key for a calculator screen: two keys are equal exactly when their ids and their initial
 * maps are equal. The initial map may be null, and two null maps count as equal, so the key can be
 * compared and used in hash-based collections.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class CalcStateKey implements Screen {

	/**
	 * The constructor rejects null, so hashCode can call id.hashCode() without a guard.
	 */
	public final String id;
	public final Map initial;

	public CalcStateKey(String id, Map initial) {
		Intrinsics.checkNotNullParameter(id, "id");
		this.id = id;
		this.initial = initial;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		CalcStateKey other = obj instanceof CalcStateKey ? (CalcStateKey) obj : null;
		if (other == null) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, other.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.initial, other.initial)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The id hash is multiplied by 31 and the map hash is added, with 0 for a null map; for id
		// "a" (hash 97) and no map, the result is 3007.
		int intValue = this.id.hashCode() * 31;
		Map map = this.initial;
		return intValue + (map == null ? 0 : map.hashCode());
	}

	@Override
	public final String toString() {
		return "Calc(id=" + this.id + ", initial=" + this.initial + ")";
	}
}
