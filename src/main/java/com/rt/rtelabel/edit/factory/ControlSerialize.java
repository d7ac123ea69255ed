/*
 * Contract for holding a SerializeBase, stepping and resetting it, and reporting a SerializeBase
 * to a SerializeBaseChangLister.
 */
package com.rt.rtelabel.edit.factory;

public interface ControlSerialize {
    void setSerializeBase(SerializeBase number) ;
    void setSerializeBaseChangLister(SerializeBaseChangLister lister);

    SerializeBase getSerializeBase();

    void nextSerialize()  ;
    void restoreSerialize()  ;

    void changText(String currentText);


    long getBase();

    interface SerializeBaseChangLister {
        void chang(SerializeBase base);

    }
}
