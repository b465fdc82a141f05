/*
 * Shows the fragment_pawover layout with one tappable rl_suspend row, and a tap calls stopLocating
 * on the fragment's mapFragment field. Like MineFragment, it inflates once, caches the view in
 * rootView, and resets bindings in onDestroyView.
 */
package cn.calrania.luoyangsports.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;

public class PawOverFragment extends UniBaseFragment {
    private View rootView;
    private MapFragment mapFragment;
    @InjectView(R.id.rl_suspend)
    RelativeLayout rlSuspend;


    @Override
    protected void onMessage(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is returned without injecting again, so rlSuspend stays null after a
        // reset. The click listener set during the first injection is still on the view, though,
        // so taps still reach onViewClicked.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_pawover, container, false);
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

    @OnClick(R.id.rl_suspend)
    public void onViewClicked(View view) {
        // The id is read from the clicked view, not from rlSuspend, so this works even while the
        // field is null.
        switch (view.getId()) {
            case R.id.rl_suspend:
                mapFragment.stopLocating();
                break;
        }
    }
}
