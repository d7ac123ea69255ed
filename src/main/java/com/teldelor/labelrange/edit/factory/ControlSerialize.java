/*
 * Contract for stepping, resetting and editing serial content, with a listener that receives a
 * SerializeBase.
 */
package com.teldelor.labelrange.edit.factory;

public interface ControlSerialize {

    void nextSerialize();

    long getBase();

    void setSerializeBase(SerializeBase serializeBase);

    SerializeBase getSerializeBase();

    void restoreSerialize();

    void changText(String inputContent);

    void setSerializeBaseChangLister(SerializeBaseChangLister serializeBaseChangLister);

    public interface SerializeBaseChangLister{
        void chang(SerializeBase serializeBase);
    }
}
