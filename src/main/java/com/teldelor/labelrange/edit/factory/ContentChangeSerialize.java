/*
 * Contract for regenerating serial texts from numeric settings.
 */
package com.teldelor.labelrange.edit.factory;

public interface ContentChangeSerialize {
    void contentChang();
}
