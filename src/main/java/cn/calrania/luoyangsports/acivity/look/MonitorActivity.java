/*
 * Shows beacons found in one fixed region. onCreate registers a monitoring listener with the
 * PriviLinManager singleton and wires two text views and two lists to their adapters. onResume
 * starts the scan service and onPause stops it. Each entered-region callback copies the reported
 * beacons into secondBeacons and posts messages, so the handler updates the second text view and
 * list on the main thread.
 */
package cn.calrania.luoyangsports.acivity.look;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.adapter.BeaconListAdapter;

import com.privilin.sdk.MonitoringBeaconsListener;
import com.privilin.sdk.ScanServiceStateCallback;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinManager;
import com.privilin.sdk.locate.SKYRegion;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MonitorActivity extends Activity {

    private static final int MSG_FIRST_TEXT = 1;
    private static final int MSG_SECOND_TEXT = 2;
    /**
     * The same region object is used both to start and to stop monitoring, so both calls name one
     * region.
     */
    private static final SKYRegion DEFAULT_REGION = new SKYRegion("rid_test", null,
            "A8A86E37-31A5-487D-A501-37275EA35B1C", 16128, null);


    private TextView firstTextView;
    private ListView firstListView;
    private BeaconListAdapter firstAdapter;

    private TextView secondTextView;
    private ListView secondListView;
    private BeaconListAdapter secondAdapter;

    /**
     * The handler is created in a field initializer while the activity is built on the main
     * thread, so its messages run there and may touch views. Listener callbacks reach the UI only
     * through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            switch (m.what) {
                case MSG_FIRST_TEXT:
                    firstTextView.setText((String) m.obj);
                    break;
                case MSG_SECOND_TEXT:
                    secondTextView.setText((String) m.obj);
                    break;
                // Codes 1111 and 2222 give the current list to the matching adapter and redraw it.
                // The list is read when the message runs, not when it was posted.
                case 1111:
                    firstAdapter.setBeacons(firstBeacons);
                    firstAdapter.notifyDataSetChanged();
                    break;
                case 2222:
                    secondAdapter.setBeacons(secondBeacons);
                    secondAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // The manager is initialised before the listener is set and before onResume starts
        // scanning.
        PriviLinManager.getInstance().init(this);
        PriviLinManager.getInstance().setMonitoringBeaconsListener(monitoringListener);

        firstTextView = (TextView) findViewById(R.id.text_view);
        firstListView = (ListView) findViewById(R.id.lv_llist);

        secondTextView = (TextView) findViewById(R.id.text_view2);
        secondListView = (ListView) findViewById(R.id.lv_llist2);

        firstAdapter = new BeaconListAdapter(MonitorActivity.this);
        firstListView.setAdapter(firstAdapter);

        secondAdapter = new BeaconListAdapter(MonitorActivity.this);
        secondListView.setAdapter(secondAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        startBeaconScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBeaconScan();
    }

    int counter = 0;
    List<PriviLin> firstBeacons = new ArrayList<PriviLin>();
    List<PriviLin> secondBeacons = new ArrayList<PriviLin>();
    MonitoringBeaconsListener monitoringListener = new MonitoringBeaconsListener() {

        @Override
        public void onEnteredRegion(SKYRegion region, List<PriviLin> skyBeacons) {
           Log.e("1111", "onEnteredRegion" + String.valueOf(region.getMinor()));
            // Builds the text for the second panel: the beacon count, then the region's
            // identifier, device address, major and minor, one per line.
            String s = "onEnteredRgion: " + String.valueOf(skyBeacons.size()) + "\r\n" + region.getIdentifier() + "\r\n" + region.getDeviceAddress() + "\r\n" + String.valueOf(region.getMajor()) + "\r\n" + String.valueOf(region.getMinor()) + "\r\n";
            Message m = new Message();
            m.what = MSG_SECOND_TEXT;
            m.obj = s;
            handler.sendMessage(m);
            // The contents are replaced in place, which keeps the same list object that the
            // handler passes to the adapter.
            secondBeacons.clear();
            secondBeacons.addAll(skyBeacons);
            handler.sendEmptyMessage(2222);
        }

        @Override
        public void onExitedRegion(SKYRegion region, List<PriviLin> skyBeacons) {

        }
    };

    private void startBeaconScan() {
        // Monitoring is requested from the connected callback, after the scan service reports it
        // is up, not right after startScanService returns.
        PriviLinManager.getInstance().startScanService(new ScanServiceStateCallback() {
            @Override
            public void onServiceConnected() {
                PriviLinManager.getInstance().startMonitoringBeacons(DEFAULT_REGION);
            }

            @Override
            public void onServiceDisconnected() {

            }
        });
    }

    private void stopBeaconScan() {
        PriviLinManager.getInstance().stopScanService();
        PriviLinManager.getInstance().stopMonitoringBeacons(DEFAULT_REGION);
    }

}
