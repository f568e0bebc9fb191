/*
 * One-method interface whose getDate returns an l_2 instance.
 */
package app.parcel;

import n7.l_2;

public interface DateProvider {
  l_2 getDate();
}
