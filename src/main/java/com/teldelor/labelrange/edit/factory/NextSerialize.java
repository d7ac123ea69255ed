/*
 * Contract for stepping through serial values and rewinding to the first.
 */
package com.teldelor.labelrange.edit.factory;

public interface NextSerialize {
    String nextSerialize();

    String restoreSerialize();
}
