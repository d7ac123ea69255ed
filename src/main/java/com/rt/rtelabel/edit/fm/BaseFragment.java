package com.rt.rtelabel.edit.fm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rt.rtelabel.edit.control.BaseControl;

/**
 * Base of the editor's pages. onCreateView() sets view; then, each time the page's view is made,
 * initView, initBaseData, initData, initBaseDataAfterInitData and setLister run in that order.
 * baseControl is the element the page edits, given before the page is added.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View view;
    protected BaseControl baseControl;

    public void setBaseControl(BaseControl baseControl) {
        // Call before the page is added: the init steps may read baseControl.
        this.baseControl = baseControl;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set here, before onCreateView() runs, so every init step can use context.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView() must run first: it fills view, which the later steps read and which is
        // returned, so without it the page returns null.
        onCreateView();
        initView();
        initBaseData();
        initData();
        // Runs after initData(), so it sees whatever the page set up there.
        initBaseDataAfterInitData();
        setLister();
        return view;
    }

    /**
     * Inflates the page into view.
     */
    protected abstract void onCreateView();

    protected void initView() {
    }

    protected void initBaseData() {
    }

    protected void initData() {
    }

    protected void initBaseDataAfterInitData() {
    }

    protected void setLister() {
    }
}
