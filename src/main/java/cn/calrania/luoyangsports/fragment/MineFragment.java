/*
 * Builds the "mine" tab: it inflates one layout, fills in the user's name, and on each resume
 * shows or hides the image entry and loads a round avatar from values held in MyApp.appComponent.
 * The view is inflated once and cached in rootView. Injection happens on every onCreateView, and
 * reset happens in onDestroyView, so the bound fields are only valid while a view exists. Every
 * tappable entry goes through onViewClicked, which picks an activity by view id. The order rows
 * all open OrderListActivity and differ only in the extra they pass.
 */
package cn.calrania.luoyangsports.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.UniBaseFragment;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.ConstitutionOverActivity;
import cn.calrania.luoyangsports.acivity.fristpage.EquipListActivity;
import cn.calrania.luoyangsports.acivity.mine.MyExerciseActivity;
import cn.calrania.luoyangsports.acivity.mine.MyImageActivity;
import cn.calrania.luoyangsports.acivity.mine.MyOrganizeActivity;
import cn.calrania.luoyangsports.acivity.mine.MySettingActivity;
import cn.calrania.luoyangsports.acivity.mine.MySportActivity;
import cn.calrania.luoyangsports.acivity.mine.MyStudyActivity;
import cn.calrania.luoyangsports.acivity.mine.MyVenueActivity;
import cn.calrania.luoyangsports.acivity.mine.OrderListActivity;
import cn.calrania.luoyangsports.acivity.mine.RedpacketActivity;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 我的
 */
public class MineFragment extends UniBaseFragment {
    /**
     * Holds the inflated layout for the fragment's whole lifetime, so onCreateView inflates
     * fragment_mine only on its first call.
     */
    private View rootView;

    @InjectView(R.id.iv_message)
    ImageView ivMessage;
    @InjectView(R.id.iv_setting)
    RelativeLayout ivSetting;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.rl_site)
    RelativeLayout rlSite;
    @InjectView(R.id.rl_exercise)
    RelativeLayout rlExercise;
    @InjectView(R.id.rl_sporting)
    RelativeLayout rlSporting;
    @InjectView(R.id.rl_organization)
    RelativeLayout rlOrganization;
    @InjectView(R.id.rl_study)
    RelativeLayout rlStudy;
    @InjectView(R.id.rl_test)
    RelativeLayout rlTest;
    @InjectView(R.id.rl_repairs)
    RelativeLayout rlRepairs;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.rl_allorder)
    RelativeLayout rlAllorder;
    @InjectView(R.id.rl_waitorder)
    RelativeLayout rlWaitorder;
    @InjectView(R.id.rl_payorder)
    RelativeLayout rlPayorder;
    @InjectView(R.id.refundorder)
    RelativeLayout refundorder;
    @InjectView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * The underscore name must match the field that MineFragment$$ViewInjector assigns and resets.
     */
    @InjectView(R.id.rl_img)
    RelativeLayout rl_img;
    @InjectView(R.id.rl_redpacket)
    RelativeLayout rlRedpacket;
    @InjectView(R.id.top_msg)
    RelativeLayout topMsg;

    /**
     * Nothing is handled here, so messages sent to this fragment's hook are ignored.
     */
    @Override
    protected void onMessage(Message msg) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a second call re-injects the fields
        // into it and returns it without re-reading the user name.
        if (rootView != null) {
            ButterKnife.inject(this, rootView);
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.inject(this, rootView);
        // KITKAT is API 19. On older devices topMsg is removed from layout, not just made
        // invisible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topMsg.setVisibility(View.VISIBLE);
        } else {
            topMsg.setVisibility(View.GONE);
        }

        // The name is set only when StringUtils.isEmpty says it is not empty. Otherwise tvName
        // keeps the text from the layout. Because of the early return above, a name changed later
        // is not shown until a new rootView is inflated.
        if (!StringUtils.isEmpty(MyApp.appComponent.getName())) {
            tvName.setText(MyApp.appComponent.getName());
        }
        initViews();
        return rootView;
    }

    private void initViews() {

    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, for example after MySettingActivity closes. So the
        // coach state and avatar are read fresh each time, not just once at creation.
        super.onResume();
        // state "0" hides the image entry, "1".."3" show it
        if (MyApp.appComponent.getIsCoach().equals("0")){
            rl_img.setVisibility(View.GONE);
        }else if (MyApp.appComponent.getIsCoach().equals("1")){
            rl_img.setVisibility(View.VISIBLE);
        }else if (MyApp.appComponent.getIsCoach().equals("2")){
            rl_img.setVisibility(View.VISIBLE);
        }else if (MyApp.appComponent.getIsCoach().equals("3")){
            rl_img.setVisibility(View.VISIBLE);
        }

        // Without a head image name no request is made, and userIcon keeps its current drawable.
        if(MyApp.appComponent.getHeadImg() != null ){

            // asBitmap makes the target receive a Bitmap, which it needs to build the rounded
            // drawable. The image is centre-cropped to a square before being clipped to a circle.
            // DiskCacheStrategy.ALL keeps both the source and the transformed result, so a repeat
            // resume can skip the network. Until the load completes, the placeholder drawable is
            // shown.
            Glide.with(getActivity()).load("https://www.sportsapp.example/img/"+MyApp.appComponent.getHeadImg())
                    .asBitmap()
                    .placeholder(R.drawable.bg_my_heardimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .into(new BitmapImageViewTarget(userIcon){
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The target's own view supplies the resources, so this does not
                            // depend on the fragment still being attached when the load finishes.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(view.getResources(),resource);
                            // setCircular clips to a circle whose diameter is the shorter side of
                            // the bitmap, which centerCrop has already made fill the view.
                            circularBitmapDrawable.setCircular(true);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            // The full request URL is written at error level under a fixed tag on every resume
            // with an avatar.
            Log.e("3333333333","https://www.sportsapp.example/img/"+MyApp.appComponent.getHeadImg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every injected field. Any callback that runs after this point and uses a field
        // would get null.
        ButterKnife.reset(this);
    }

    /**
     * These ids match the ones given listeners in MineFragment$$ViewInjector, and the switch below
     * tells the sources apart.
     */
    @OnClick({R.id.iv_message, R.id.iv_setting, R.id.rl_site, R.id.rl_exercise, R.id.rl_sporting, R.id.rl_organization, R.id.rl_study, R.id.rl_test, R.id.rl_repairs, R.id.user_icon, R.id.rl_allorder, R.id.rl_waitorder, R.id.rl_payorder, R.id.refundorder, R.id.rl_comment,R.id.rl_img,R.id.rl_redpacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
            case R.id.user_icon:
                // 1132 is the request code. The result comes back to this fragment's
                // onActivityResult, and nothing in this class overrides it.
                startActivityForResult(new Intent(getActivity(), MySettingActivity.class), 1132);
                break;
            case R.id.rl_site:
                startActivity(new Intent(getActivity(), MyVenueActivity.class));
                break;
            case R.id.rl_exercise:
                startActivity(new Intent(getActivity(), MyExerciseActivity.class));
                break;
            case R.id.rl_sporting:
                startActivity(new Intent(getActivity(), MySportActivity.class));
                break;
            case R.id.rl_organization:
                startActivity(new Intent(getActivity(), MyOrganizeActivity.class));
                break;
            case R.id.rl_study:
                startActivity(new Intent(getActivity(), MyStudyActivity.class));
                break;
            case R.id.rl_test:
                startActivity(new Intent(getActivity(), ConstitutionOverActivity.class));
                break;
            case R.id.rl_repairs:
                startActivity(new Intent(getActivity(), EquipListActivity.class));
                break;
            // The five order rows open the same OrderListActivity with "orderstute" set to "1"
            // (all), "2" (wait), "3" (pay), "4" (refund) and "5" (comment), following the row ids.
            // OrderListActivity reads that string to pick its list.
            case R.id.rl_allorder:
                Intent allorder = new Intent(getActivity(), OrderListActivity.class);
                allorder.putExtra("orderstute","1");
                startActivity(allorder);
                break;
            case R.id.rl_waitorder:
                Intent waitorder = new Intent(getActivity(), OrderListActivity.class);
                waitorder.putExtra("orderstute","2");
                startActivity(waitorder);
                break;
            case R.id.rl_payorder:
                Intent payorder = new Intent(getActivity(), OrderListActivity.class);
                payorder.putExtra("orderstute","3");
                startActivity(payorder);
                break;
            case R.id.refundorder:
                Intent refundorder = new Intent(getActivity(), OrderListActivity.class);
                refundorder.putExtra("orderstute","4");
                startActivity(refundorder);
                break;
            case R.id.rl_comment:
                Intent comment = new Intent(getActivity(), OrderListActivity.class);
                comment.putExtra("orderstute","5");
                startActivity(comment);
                break;
            case R.id.rl_img:
                // The "stute" extra copies the coach state only for "1", "2" or "3". With any
                // other value the activity starts with no "stute" extra at all.
                Intent img = new Intent(getActivity(), MyImageActivity.class);
                if (MyApp.appComponent.getIsCoach().equals("1")){
                    img.putExtra("stute","1");

                }
                else if (MyApp.appComponent.getIsCoach().equals("2")){
                    img.putExtra("stute","2");

                }else if (MyApp.appComponent.getIsCoach().equals("3")){
                    img.putExtra("stute","3");

                }
                startActivity(img);
                break;
            case R.id.rl_redpacket:
                startActivity(new Intent(getActivity(), RedpacketActivity.class));
                break;
        }
    }
}
