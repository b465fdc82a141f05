/*
 * Shows the sport layout without filling in any data. onCreateView inflates the layout once, binds
 * it with ButterKnife and keeps it in rootView, so later calls return that same view without
 * inflating or binding again. onDestroyView resets the bindings, while initViews and onMessage do
 * nothing.
 */
package cn.calrania.luoyangsports.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;

public class SportFragment extends UniBaseFragment {
    private View rootView;
    @Override
    protected void onMessage(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != rootView)
            return rootView;

        rootView = inflater.inflate(R.layout.fragment_sport, container, false);
        ButterKnife.inject(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
