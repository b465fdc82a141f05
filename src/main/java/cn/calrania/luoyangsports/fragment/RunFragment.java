/*
 * Provides the "sport" tab fragment, whose onCreateView returns null, so it contributes no view to
 * its container. Its message hook and initViews do nothing, and rootView is never assigned.
 */
package cn.calrania.luoyangsports.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;

/**
 * 运动
 */
public class RunFragment extends UniBaseFragment {
    private View rootView;
    @Override
    protected void onMessage(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    private void initViews() {

    }


}
