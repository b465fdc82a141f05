/*
 * Fragment that inflates R.layout.fragment_firstpage once, reuses it on later view creations and
 * does nothing with handler messages.
 */
package cn.calrania.luoyangsports.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;

public class VenueDeatilFragment extends UniBaseFragment {

    private View rootView;

    @Override
    protected void onMessage(Message msg) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view skips inflation, so each later call gets the same view
        // instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_firstpage, container, false);

        return rootView;
    }

}
