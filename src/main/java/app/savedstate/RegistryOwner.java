/*
 * Extends t_2 with a single accessor, getRegistry, returning a y0_2.
 */
package app.savedstate;

import androidx.lifecycle.t_2;

import r0.y0_2;

public interface RegistryOwner extends t_2 {
    y0_2 getRegistry();
}
