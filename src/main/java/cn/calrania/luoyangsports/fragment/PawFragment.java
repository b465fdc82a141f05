/*
 * Runs the run tab. It wires three buttons in onCreateView, and onClick sends each one to its own
 * screen. Before a run starts, the start button checks fine-location permission. If permission is
 * missing it asks for both location permissions instead of opening the run screen.
 */
package cn.calrania.luoyangsports.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.look.PawOverActivity2;
import cn.calrania.luoyangsports.acivity.sport.RundetailActivity;
import cn.calrania.luoyangsports.acivity.sport.RuningSettingActivity;

/**
 * The run tab: starts a run (the run screen PawOverActivity2, which has its own countdown, or, while
 * location is not granted, the permission request whose code 2 MainActivity turns into that
 * screen), and opens the run history and the run settings (run mode).
 */
public class PawFragment extends UniBaseFragment implements View.OnClickListener {

    /**
     * Holds fine location first. onClick checks only index 0 but requests both entries.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three ids wired here must match the cases in onClick, or a click falls through the
        // switch and does nothing.
        View view = inflater.inflate(R.layout.fragment_paw, container, false);
        view.findViewById(R.id.bt_start).setOnClickListener(this);
        view.findViewById(R.id.rl_history).setOnClickListener(this);
        view.findViewById(R.id.rl_setting).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start:
                // Only fine location decides. With it granted the run screen opens at once;
                // otherwise the request below is made.
                if (ContextCompat.checkSelfPermission(getActivity(), LOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), PawOverActivity2.class));
                } else {
                    // The request goes through the activity, not the fragment, so the result
                    // reaches the activity's onRequestPermissionsResult and not this fragment.
                    ActivityCompat.requestPermissions(getActivity(), LOCATION, 2);
                }
                break;
            case R.id.rl_history:
                startActivity(new Intent(getActivity(), RundetailActivity.class));
                break;
            case R.id.rl_setting:
                // The runorwalk extra with value run tells the settings screen which mode to edit.
                startActivity(new Intent(getActivity(), RuningSettingActivity.class).putExtra("runorwalk", "run"));
                break;
        }
    }

    @Override
    protected void onMessage(Message message) {
    }
}
