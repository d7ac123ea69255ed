// Stand-in for the printer maker's SDK class OnDeviceConnectStatusListenerWithLifeCycle (not available
// from any registry): a connect-status listener tied to an activity's lifecycle. Its callers
// (SearchDeviceBaseActivity.kt, WifiListActivity.kt) add it to PrintManager and never remove it, so it
// removes itself from PrintManager when the owner is destroyed.
package com.rt.printerlibrary.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.rt.printerlibrary.PrintManager;

public abstract class OnDeviceConnectStatusListenerWithLifeCycle implements OnDeviceConnectStatusListener {

    public OnDeviceConnectStatusListenerWithLifeCycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                source.getLifecycle().removeObserver(this);
                PrintManager.getInstance().remove(OnDeviceConnectStatusListenerWithLifeCycle.this);
            }
        });
    }
}
