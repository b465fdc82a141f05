/*
 * Shows the run map layout and keeps an AMap location client running while the view exists.
 * onCreateView replaces any earlier client with a new one and starts it. stopLocating halts
 * updates but keeps the client, and onDestroy releases it. The field is shared by all three
 * methods, so they must run on the same client in that order.
 */
package cn.calrania.luoyangsports.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;

/**
 * The run map as a fragment (layout fragment_map): locates while it is shown; PawOverFragment's
 * suspend button stops the locating.
 */
public class MapFragment extends UniBaseFragment {

    /**
     * Holds at most one client. It is replaced on each onCreateView and released in onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // onCreateView can run again when the fragment's view is recreated. The old client is
        // stopped and destroyed first so two clients never locate at once.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // The client is built on the application context, not the activity.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Device-sensor mode is set before setLocationOption, and startLocation only runs after
        // the option is applied.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
        return view;
    }

    /**
     * Stops location updates without destroying the client. Locating starts again only through a
     * new onCreateView.
     */
    public void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Releases the client for good. After this, stopLocating must not be relied on.
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onMessage(Message message) {
    }
}
