/*
 * Contract for stepping through serial texts in order and rewinding to the first one.
 */
package com.rt.rtelabel.edit.factory;

public interface NextSerialize {
    String nextSerialize() ;
    String restoreSerialize() ;

}
