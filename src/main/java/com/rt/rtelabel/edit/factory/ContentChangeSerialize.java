/*
 * Contract for rebuilding serial texts from numeric settings, implemented by
 * ContentChangeSerializeFactory.
 */
package com.rt.rtelabel.edit.factory;

public interface ContentChangeSerialize {
    void contentChang();
}
