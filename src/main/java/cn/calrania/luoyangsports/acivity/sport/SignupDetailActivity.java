/*
 * Collects a signup for a sports event: the signed-in user's profile, up to 19 teammates (name, ID
 * card and phone each) and an emergency contact. onCreate reads the profile from
 * MyApp.appComponent and the event details from the Intent extras. It then posts handler codes
 * that match the cases in onMessage, which reveal teammate rows for the team size, set the price
 * header and show the masked user details. The rl_ok click runs onViewClicked, which checks the
 * form in a fixed order and joins each column into one space-separated string. It then opens
 * showConfirmDialog, whose ok button calls submitSignup to enroll and move to payment or a finish
 * screen. teamNum, isCharge and the cached profile values are the shared state all of these read.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.SigupDetailBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.PayTypeActivity;
import cn.calrania.luoyangsports.acivity.fristpage.RealNameActivity;
import cn.calrania.luoyangsports.untils.CustomDialog;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class SignupDetailActivity extends UniBaseActivity {
    @InjectView(R.id.img_back)
    ImageView imgBack;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Teammate row 1 has three inputs: name, ID card and phone. The same triple repeats for rows 2
     * to 19, and rows 8 to 19 are declared after rl_ok. onViewClicked reads all 19 triples
     * whatever the team size, so a row that onMessage leaves hidden still adds its text, which is
     * the empty string unless something was typed into it.
     */
    @InjectView(R.id.et_frientname1)
    EditText etFrientname1;
    @InjectView(R.id.et_frienidcart1)
    EditText etFrienidcart1;
    @InjectView(R.id.et_frientphone1)
    EditText etFrientphone1;
    @InjectView(R.id.et_frientname2)
    EditText etFrientname2;
    @InjectView(R.id.et_frienidcart2)
    EditText etFrienidcart2;
    @InjectView(R.id.et_frientphone2)
    EditText etFrientphone2;
    @InjectView(R.id.et_frientname3)
    EditText etFrientname3;
    @InjectView(R.id.et_frienidcart3)
    EditText etFrienidcart3;
    @InjectView(R.id.et_frientphone3)
    EditText etFrientphone3;
    @InjectView(R.id.et_frientname4)
    EditText etFrientname4;
    @InjectView(R.id.et_frienidcart4)
    EditText etFrienidcart4;
    @InjectView(R.id.et_frientphone4)
    EditText etFrientphone4;
    @InjectView(R.id.et_frientname5)
    EditText etFrientname5;
    @InjectView(R.id.et_frienidcart5)
    EditText etFrienidcart5;
    @InjectView(R.id.et_frientphone5)
    EditText etFrientphone5;
    @InjectView(R.id.et_frientname6)
    EditText etFrientname6;
    @InjectView(R.id.et_frienidcart6)
    EditText etFrienidcart6;
    @InjectView(R.id.et_frientphone6)
    EditText etFrientphone6;
    @InjectView(R.id.et_frientname7)
    EditText etFrientname7;
    @InjectView(R.id.et_frienidcart7)
    EditText etFrienidcart7;
    @InjectView(R.id.et_frientphone7)
    EditText etFrientphone7;
    /**
     * Emergency contact inputs for name, phone and address. onViewClicked requires all three and
     * checks the phone with StringUtils.isPhoneNumber. It passes them as the last three arguments
     * to showConfirmDialog, which forwards them to the enrollment call.
     */
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_address)
    EditText etAddress;
    @InjectView(R.id.rl_ok)
    RelativeLayout rlOk;
    @InjectView(R.id.et_frientname8)
    EditText etFrientname8;
    @InjectView(R.id.et_frienidcart8)
    EditText etFrienidcart8;
    @InjectView(R.id.et_frientphone8)
    EditText etFrientphone8;
    @InjectView(R.id.et_frientname9)
    EditText etFrientname9;
    @InjectView(R.id.et_frienidcart9)
    EditText etFrienidcart9;
    @InjectView(R.id.et_frientphone9)
    EditText etFrientphone9;
    @InjectView(R.id.et_frientname10)
    EditText etFrientname10;
    @InjectView(R.id.et_frienidcart10)
    EditText etFrienidcart10;
    @InjectView(R.id.et_frientphone10)
    EditText etFrientphone10;
    @InjectView(R.id.et_frientname11)
    EditText etFrientname11;
    @InjectView(R.id.et_frienidcart11)
    EditText etFrienidcart11;
    @InjectView(R.id.et_frientphone11)
    EditText etFrientphone11;
    @InjectView(R.id.et_frientname12)
    EditText etFrientname12;
    @InjectView(R.id.et_frienidcart12)
    EditText etFrienidcart12;
    @InjectView(R.id.et_frientphone12)
    EditText etFrientphone12;
    @InjectView(R.id.et_frientname13)
    EditText etFrientname13;
    @InjectView(R.id.et_frienidcart13)
    EditText etFrienidcart13;
    @InjectView(R.id.et_frientphone13)
    EditText etFrientphone13;
    @InjectView(R.id.et_frientname14)
    EditText etFrientname14;
    @InjectView(R.id.et_frienidcart14)
    EditText etFrienidcart14;
    @InjectView(R.id.et_frientphone14)
    EditText etFrientphone14;
    @InjectView(R.id.et_frientname15)
    EditText etFrientname15;
    @InjectView(R.id.et_frienidcart15)
    EditText etFrienidcart15;
    @InjectView(R.id.et_frientphone15)
    EditText etFrientphone15;
    @InjectView(R.id.et_frientname16)
    EditText etFrientname16;
    @InjectView(R.id.et_frienidcart16)
    EditText etFrienidcart16;
    @InjectView(R.id.et_frientphone16)
    EditText etFrientphone16;
    @InjectView(R.id.et_frientname17)
    EditText etFrientname17;
    @InjectView(R.id.et_frienidcart17)
    EditText etFrienidcart17;
    @InjectView(R.id.et_frientphone17)
    EditText etFrientphone17;
    @InjectView(R.id.et_frientname18)
    EditText etFrientname18;
    @InjectView(R.id.et_frienidcart18)
    EditText etFrienidcart18;
    @InjectView(R.id.et_frientphone18)
    EditText etFrientphone18;
    @InjectView(R.id.et_frientname19)
    EditText etFrientname19;
    @InjectView(R.id.et_frienidcart19)
    EditText etFrienidcart19;
    @InjectView(R.id.et_frientphone19)
    EditText etFrientphone19;
    @InjectView(R.id.tv_frient1)
    TextView tvFrient1;
    @InjectView(R.id.tv_frient2)
    TextView tvFrient2;
    @InjectView(R.id.tv_frient3)
    TextView tvFrient3;
    @InjectView(R.id.tv_frient4)
    TextView tvFrient4;
    @InjectView(R.id.tv_frient5)
    TextView tvFrient5;
    @InjectView(R.id.tv_frient6)
    TextView tvFrient6;
    @InjectView(R.id.tv_frient7)
    TextView tvFrient7;
    @InjectView(R.id.tv_frient12)
    TextView tvFrient12;
    @InjectView(R.id.tv_frient11)
    TextView tvFrient11;
    @InjectView(R.id.tv_frient10)
    TextView tvFrient10;
    @InjectView(R.id.tv_frient9)
    TextView tvFrient9;
    @InjectView(R.id.tv_frient8)
    TextView tvFrient8;
    @InjectView(R.id.tv_frient13)
    TextView tvFrient13;
    @InjectView(R.id.tv_frient18)
    TextView tvFrient18;
    @InjectView(R.id.tv_frient17)
    TextView tvFrient17;
    @InjectView(R.id.tv_frient16)
    TextView tvFrient16;
    @InjectView(R.id.tv_frient15)
    TextView tvFrient15;
    @InjectView(R.id.tv_frient14)
    TextView tvFrient14;
    @InjectView(R.id.tv_frient19)
    TextView tvFrient19;
    /**
     * Header views filled by onMessage: tvNum gets the masked ID card, tvSignphone the masked
     * phone, tvSignname the name and tvPrice the fee label.
     */
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.tv_signphone)
    TextView tvSignphone;
    @InjectView(R.id.tv_signname)
    TextView tvSignname;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Containers for the extra team rows, llTeam2 to llTeam20, which is 19 containers for the 19
     * teammate triples. onMessage makes llTeam2 through llTeamN visible for a team of N, so N - 1
     * of them show. That count equals the teammate rows the submit checks require, because the
     * user fills the remaining place.
     */
    @InjectView(R.id.ll_team2)
    LinearLayout llTeam2;
    @InjectView(R.id.ll_team3)
    LinearLayout llTeam3;
    @InjectView(R.id.ll_team4)
    LinearLayout llTeam4;
    @InjectView(R.id.ll_team5)
    LinearLayout llTeam5;
    @InjectView(R.id.ll_team6)
    LinearLayout llTeam6;
    @InjectView(R.id.ll_team7)
    LinearLayout llTeam7;
    @InjectView(R.id.ll_team8)
    LinearLayout llTeam8;
    @InjectView(R.id.ll_team9)
    LinearLayout llTeam9;
    @InjectView(R.id.ll_team10)
    LinearLayout llTeam10;
    @InjectView(R.id.ll_team11)
    LinearLayout llTeam11;
    @InjectView(R.id.ll_team12)
    LinearLayout llTeam12;
    @InjectView(R.id.ll_team13)
    LinearLayout llTeam13;
    @InjectView(R.id.ll_team14)
    LinearLayout llTeam14;
    @InjectView(R.id.ll_team15)
    LinearLayout llTeam15;
    @InjectView(R.id.ll_team16)
    LinearLayout llTeam16;
    @InjectView(R.id.ll_team17)
    LinearLayout llTeam17;
    @InjectView(R.id.ll_team18)
    LinearLayout llTeam18;
    @InjectView(R.id.ll_team19)
    LinearLayout llTeam19;
    @InjectView(R.id.ll_team20)
    LinearLayout llTeam20;
    @InjectView(R.id.tv_frienphone1)
    TextView tvFrienphone1;
    @InjectView(R.id.tv_frienphone2)
    TextView tvFrienphone2;
    @InjectView(R.id.tv_frienphone3)
    TextView tvFrienphone3;
    @InjectView(R.id.tv_frienphone4)
    TextView tvFrienphone4;
    @InjectView(R.id.tv_frienphone5)
    TextView tvFrienphone5;
    @InjectView(R.id.tv_frienphone6)
    TextView tvFrienphone6;
    @InjectView(R.id.tv_frienphone7)
    TextView tvFrienphone7;
    @InjectView(R.id.tv_frienphone8)
    TextView tvFrienphone8;
    @InjectView(R.id.tv_frienphone9)
    TextView tvFrienphone9;
    @InjectView(R.id.tv_frienphone10)
    TextView tvFrienphone10;
    @InjectView(R.id.tv_frienphone11)
    TextView tvFrienphone11;
    @InjectView(R.id.tv_frienphone12)
    TextView tvFrienphone12;
    @InjectView(R.id.tv_frienphone13)
    TextView tvFrienphone13;
    @InjectView(R.id.tv_frienphone14)
    TextView tvFrienphone14;
    @InjectView(R.id.tv_frienphone15)
    TextView tvFrienphone15;
    @InjectView(R.id.tv_frienphone16)
    TextView tvFrienphone16;
    @InjectView(R.id.tv_frienphone17)
    TextView tvFrienphone17;
    @InjectView(R.id.tv_frienphone18)
    TextView tvFrienphone18;
    @InjectView(R.id.tv_frienphone19)
    TextView tvFrienphone19;
    @InjectView(R.id.tv_frienidcart1)
    TextView tvFrienidcart1;
    @InjectView(R.id.tv_frienidcart2)
    TextView tvFrienidcart2;
    @InjectView(R.id.tv_frienidcart3)
    TextView tvFrienidcart3;
    @InjectView(R.id.tv_frienidcart4)
    TextView tvFrienidcart4;
    @InjectView(R.id.tv_frienidcart5)
    TextView tvFrienidcart5;
    @InjectView(R.id.tv_frienidcart6)
    TextView tvFrienidcart6;
    @InjectView(R.id.tv_frienidcart7)
    TextView tvFrienidcart7;
    @InjectView(R.id.tv_frienidcart8)
    TextView tvFrienidcart8;
    @InjectView(R.id.tv_frienidcart9)
    TextView tvFrienidcart9;
    @InjectView(R.id.tv_frienidcart10)
    TextView tvFrienidcart10;
    @InjectView(R.id.tv_frienidcart11)
    TextView tvFrienidcart11;
    @InjectView(R.id.tv_frienidcart12)
    TextView tvFrienidcart12;
    @InjectView(R.id.tv_frienidcart13)
    TextView tvFrienidcart13;
    @InjectView(R.id.tv_frienidcart14)
    TextView tvFrienidcart14;
    @InjectView(R.id.tv_frienidcart15)
    TextView tvFrienidcart15;
    @InjectView(R.id.tv_frienidcart16)
    TextView tvFrienidcart16;
    @InjectView(R.id.tv_frienidcart17)
    TextView tvFrienidcart17;
    @InjectView(R.id.tv_frienidcart18)
    TextView tvFrienidcart18;
    @InjectView(R.id.tv_frienidcart19)
    TextView tvFrienidcart19;
    @InjectView(R.id.tv_frientname1)
    TextView tvFrientname1;
    @InjectView(R.id.tv_frientname2)
    TextView tvFrientname2;
    @InjectView(R.id.tv_frientname3)
    TextView tvFrientname3;
    @InjectView(R.id.tv_frientname4)
    TextView tvFrientname4;
    @InjectView(R.id.tv_frientname5)
    TextView tvFrientname5;
    @InjectView(R.id.tv_frientname6)
    TextView tvFrientname6;
    @InjectView(R.id.tv_frientname7)
    TextView tvFrientname7;
    @InjectView(R.id.tv_frientname8)
    TextView tvFrientname8;
    @InjectView(R.id.tv_frientname9)
    TextView tvFrientname9;
    @InjectView(R.id.tv_frientname10)
    TextView tvFrientname10;
    @InjectView(R.id.tv_frientname11)
    TextView tvFrientname11;
    @InjectView(R.id.tv_frientname12)
    TextView tvFrientname12;
    @InjectView(R.id.tv_frientname13)
    TextView tvFrientname13;
    @InjectView(R.id.tv_frientname14)
    TextView tvFrientname14;
    @InjectView(R.id.tv_frientname15)
    TextView tvFrientname15;
    @InjectView(R.id.tv_frientname16)
    TextView tvFrientname16;
    @InjectView(R.id.tv_frientname17)
    TextView tvFrientname17;
    @InjectView(R.id.tv_frientname18)
    TextView tvFrientname18;
    @InjectView(R.id.tv_frientname19)
    TextView tvFrientname19;
    @InjectView(R.id.tv_find)
    TextView tvFind;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    /**
     * userName, userIdCard and userPhone are the profile values captured once in onCreate; the
     * others come from the Intent extras. groupId and sportId are only forwarded to
     * enrollMatchNoGroup, and poundage is only shown in the refund notice of the confirmation
     * dialog.
     */
    private String userName, groupName, groupId, sportId, poundage, userIdCard, userPhone;
    /**
     * Team size as text from the teamnum extra. Every use parses it with Integer.valueOf, so a
     * value that is not a decimal integer throws NumberFormatException there. A null value does
     * the same once onViewClicked reaches its team completeness check.
     */
    private String teamNum;
    /**
     * Fee text placed after the currency sign in tvPrice. It is only shown when isCharge is not
     * "0".
     */
    private String charge;
    /**
     * Compared with string literals. "0" shows the free label in the header. "1" shows the refund
     * notice in the dialog and sends a parsed response to payment. Any other value shows the price
     * in the header, hides the notice and ends on the finish screen. Calling equals on it needs
     * the ischarge extra to be present whenever a charge or a dialog is shown.
     */
    private String isCharge;
    /**
     * popupDialog holds the confirmation dialog from the latest showConfirmDialog call and is
     * replaced on each call. The cancel button dismisses whichever dialog the field points to when
     * it is tapped.
     */
    private CustomDialog tipDialog, popupDialog;
    private int unusedCount;

    /**
     * Handles the codes posted from onCreate: 1111 reveals team rows, 2231 sets the price and 1231
     * fills the user header. Each case reads fields that onCreate assigns before posting, so
     * posting one of these codes from elsewhere needs those fields set first.
     */
    @Override
    protected void onMessage(Message msg) {
        switch (msg.what) {
            case 1111:
                // The branches build on each other: size N turns on the same containers as N - 1
                // and adds llTeamN. For teamNum "5", llTeam2 to llTeam5 become visible, which is
                // four rows. Containers are only ever made visible, never hidden, so everything
                // else keeps its layout visibility. teamNum is parsed again at each comparison, so
                // a size of 20 parses it 19 times before matching.
                if (Integer.valueOf(teamNum) == 2) {
                    // teamNum 2: only llTeam2 shows, one container for the single teammate the
                    // submit check for 2 people asks for.
                    llTeam2.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 3) {
                    // teamNum 3: two containers, matching the two complete teammate rows required
                    // on submit for 3 people.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 4) {
                    // teamNum 4: three containers, llTeam2 to llTeam4, for teammates 1 to 3.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 5) {
                    // teamNum 5: four containers, matching the four teammate phones checked on
                    // submit.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 6) {
                    // teamNum 6: five containers, llTeam2 through llTeam6.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 7) {
                    // teamNum 7: six containers; llTeam8 and above keep their layout visibility.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 8) {
                    // teamNum 8: seven containers, matching the seven teammate rows teamIncomplete
                    // requires when the size is 8.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 9) {
                    // teamNum 9: eight containers, llTeam2 to llTeam9.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 10) {
                    // teamNum 10: nine containers, for teammates 1 to 9.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 11) {
                    // teamNum 11: ten containers, matching the ten teammate phones checked on
                    // submit.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 12) {
                    // teamNum 12: eleven containers, llTeam2 to llTeam12.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 13) {
                    // teamNum 13: twelve containers.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 14) {
                    // teamNum 14: thirteen containers, llTeam2 to llTeam14.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 15) {
                    // teamNum 15: fourteen containers, matching the fourteen rows checked for a
                    // team of 15.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 16) {
                    // teamNum 16: fifteen containers.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                    llTeam16.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 17) {
                    // teamNum 17: sixteen containers, llTeam2 to llTeam17.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                    llTeam16.setVisibility(View.VISIBLE);
                    llTeam17.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 18) {
                    // teamNum 18: seventeen containers.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                    llTeam16.setVisibility(View.VISIBLE);
                    llTeam17.setVisibility(View.VISIBLE);
                    llTeam18.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 19) {
                    // teamNum 19: eighteen containers; only llTeam20 keeps its layout visibility.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                    llTeam16.setVisibility(View.VISIBLE);
                    llTeam17.setVisibility(View.VISIBLE);
                    llTeam18.setVisibility(View.VISIBLE);
                    llTeam19.setVisibility(View.VISIBLE);
                } else if (Integer.valueOf(teamNum) == 20) {
                    // teamNum 20 is the largest size handled: all 19 containers show, one for each
                    // teammate triple on the form. A larger value matches no branch and reveals
                    // nothing.
                    llTeam2.setVisibility(View.VISIBLE);
                    llTeam3.setVisibility(View.VISIBLE);
                    llTeam4.setVisibility(View.VISIBLE);
                    llTeam5.setVisibility(View.VISIBLE);
                    llTeam6.setVisibility(View.VISIBLE);
                    llTeam7.setVisibility(View.VISIBLE);
                    llTeam8.setVisibility(View.VISIBLE);
                    llTeam9.setVisibility(View.VISIBLE);
                    llTeam10.setVisibility(View.VISIBLE);
                    llTeam11.setVisibility(View.VISIBLE);
                    llTeam12.setVisibility(View.VISIBLE);
                    llTeam13.setVisibility(View.VISIBLE);
                    llTeam14.setVisibility(View.VISIBLE);
                    llTeam15.setVisibility(View.VISIBLE);
                    llTeam16.setVisibility(View.VISIBLE);
                    llTeam17.setVisibility(View.VISIBLE);
                    llTeam18.setVisibility(View.VISIBLE);
                    llTeam19.setVisibility(View.VISIBLE);
                    llTeam20.setVisibility(View.VISIBLE);
                }
                break;
            // 2231 is posted only when the charge extra is non-null, and isCharge picks the label.
            // With ischarge "0" and charge "30" the header shows the free label and the 30 is not
            // shown. With ischarge "1" and charge "30" it shows ￥30.
            case 2231:
                //设置头部金额
                if (isCharge.equals("0")) {
                    tvPrice.setText("免费");
                } else {
                    tvPrice.setText("￥" + charge);
                }
                break;
            // 1231 is posted when the groupname extra is non-null, and it also fills the user's
            // own name, phone and ID card. Without that extra, tvSignname, tvSignphone and tvNum
            // keep their layout text.
            case 1231:
                if (!StringUtils.isEmpty(groupName)) {
                    tvSignname.setText(groupName);
                }
                // A non-empty real name replaces the group name set just before it. The group name
                // therefore only stays when the profile has no real name.
                if (!StringUtils.isEmpty(userName)) {
                    tvSignname.setText(userName);
                }
                //设置打星
                if (!StringUtils.isEmpty(userPhone) && userPhone.length() >= 3) {
                    // Keeps the first 3 and last 3 characters and puts four stars between them.
                    // For example, "12345678901" becomes "123****901". A shorter phone is not
                    // shown.
                    String phone = userPhone.substring(0, 3) + "****" + userPhone.substring(userPhone.length() - 3, userPhone.length());
                    tvSignphone.setText(phone);
                }
                // Keeps the first 3 and last 3 characters with eleven stars between them. An
                // 18-character ID card becomes 3 + 11 + 3 = 17 characters. For 3 to 5 characters
                // the kept parts overlap, and a value shorter than 3 characters makes substring
                // throw StringIndexOutOfBoundsException.
                if (!StringUtils.isEmpty(userIdCard)) {
                    String idCard = userIdCard.substring(0, 3) + "***********" + userIdCard.substring(userIdCard.length() - 3, userIdCard.length());
                    tvNum.setText(idCard);
                }
                break;
        }
    }

    /**
     * Sets up the screen and seeds the state the other methods read. setContentView must come
     * before ButterKnife.inject so the ids resolve. Every field is assigned before the
     * sendEmptyMessage calls because the matching onMessage cases read those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_detail);
        ButterKnife.inject(this);
        initBackButton();
        // Profile values read once here. The confirmation dialog reads MyApp.appComponent again
        // when it opens and when ok is tapped, so the values checked in onViewClicked and the ones
        // checked at submit time are taken at different moments.
        userName = MyApp.appComponent.getRealName();
        userPhone = MyApp.appComponent.getMobile();
        userIdCard = MyApp.appComponent.getIdcard();
        // Every extra is read as a string, and a missing extra leaves its field null. teamnum is
        // parsed to an int only where it is compared, and groupid and sportid reach
        // enrollMatchNoGroup unchanged.
        groupName = getIntent().getStringExtra("groupname");
        groupId = getIntent().getStringExtra("groupid");
        sportId = getIntent().getStringExtra("sportid");
        charge = getIntent().getStringExtra("charge");
        teamNum = getIntent().getStringExtra("teamnum");
        isCharge = getIntent().getStringExtra("ischarge");
        poundage = getIntent().getStringExtra("poundage");
        // Only a non-empty teamnum reveals rows. Without it nothing is posted and every llTeam
        // container keeps its layout visibility.
        if (!StringUtils.isEmpty(teamNum)) {
            handler.sendEmptyMessage(1111);
        }
        // Tied to groupName even though the case also shows the user's name, phone and ID card;
        // see the 1231 case.
        if (groupName != null) {
            handler.sendEmptyMessage(1231);
        }
        // The price header is filled only when a charge extra exists. With no charge extra,
        // tvPrice keeps its layout text even for a free event.
        if (charge != null) {
            handler.sendEmptyMessage(2231);
        }
    }

    /**
     * Validates the form and, if every check passes, opens the confirmation dialog; nothing is
     * sent from here. Checks stop at the first failure, which is reported as a toast. The order
     * is: profile values, emergency name, emergency phone presence then format, address, teammate
     * completeness, then the phone format checks for the team size.
     */
    @OnClick(R.id.rl_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ok:
                // The profile values cached in onCreate must all be non-empty. Otherwise the final
                // else shows the real-name error toast asking for a new login, and no input is
                // read.
                if (!StringUtils.isEmpty(userIdCard) && !StringUtils.isEmpty(userName) && !StringUtils.isEmpty(userPhone)) {
                    // Each input is trimmed and then stripped of every space, including inner
                    // ones, so "ab cd" becomes "abcd" and an ID card typed in groups becomes one
                    // run. This keeps the single space used in the joins as the only separator
                    // between people.
                    String frientname1 = etFrientname1.getText().toString().trim().replace(" ", "");
                    String frienidcart1 = etFrienidcart1.getText().toString().trim().replace(" ", "");
                    String frientphone1 = etFrientphone1.getText().toString().trim().replace(" ", "");
                    String frientname2 = etFrientname2.getText().toString().trim().replace(" ", "");
                    String frienidcart2 = etFrienidcart2.getText().toString().trim().replace(" ", "");
                    String frientphone2 = etFrientphone2.getText().toString().trim().replace(" ", "");
                    String frientname3 = etFrientname3.getText().toString().trim().replace(" ", "");
                    String frienidcart3 = etFrienidcart3.getText().toString().trim().replace(" ", "");
                    String frientphone3 = etFrientphone3.getText().toString().trim().replace(" ", "");
                    String frientname4 = etFrientname4.getText().toString().trim().replace(" ", "");
                    String frienidcart4 = etFrienidcart4.getText().toString().trim().replace(" ", "");
                    String frientphone4 = etFrientphone4.getText().toString().trim().replace(" ", "");
                    String frientname5 = etFrientname5.getText().toString().trim().replace(" ", "");
                    String frienidcart5 = etFrienidcart5.getText().toString().trim().replace(" ", "");
                    String frientphone5 = etFrientphone5.getText().toString().trim().replace(" ", "");
                    String frientname6 = etFrientname6.getText().toString().trim().replace(" ", "");
                    String frienidcart6 = etFrienidcart6.getText().toString().trim().replace(" ", "");
                    String frientphone6 = etFrientphone6.getText().toString().trim().replace(" ", "");
                    String frientname7 = etFrientname7.getText().toString().trim().replace(" ", "");
                    String frienidcart7 = etFrienidcart7.getText().toString().trim().replace(" ", "");
                    String frientphone7 = etFrientphone7.getText().toString().trim().replace(" ", "");
                    String frientname8 = etFrientname8.getText().toString().trim().replace(" ", "");
                    String frienidcart8 = etFrienidcart8.getText().toString().trim().replace(" ", "");
                    String frientphone8 = etFrientphone8.getText().toString().trim().replace(" ", "");
                    String frientname9 = etFrientname9.getText().toString().trim().replace(" ", "");
                    String frienidcart9 = etFrienidcart9.getText().toString().trim().replace(" ", "");
                    String frientphone9 = etFrientphone9.getText().toString().trim().replace(" ", "");
                    String frientname10 = etFrientname10.getText().toString().trim().replace(" ", "");
                    String frienidcart10 = etFrienidcart10.getText().toString().trim().replace(" ", "");
                    String frientphone10 = etFrientphone10.getText().toString().trim().replace(" ", "");
                    String frientname11 = etFrientname11.getText().toString().trim().replace(" ", "");
                    String frienidcart11 = etFrienidcart11.getText().toString().trim().replace(" ", "");
                    String frientphone11 = etFrientphone11.getText().toString().trim().replace(" ", "");
                    String frientname12 = etFrientname12.getText().toString().trim().replace(" ", "");
                    String frienidcart12 = etFrienidcart12.getText().toString().trim().replace(" ", "");
                    String frientphone12 = etFrientphone12.getText().toString().trim().replace(" ", "");
                    String frientname13 = etFrientname13.getText().toString().trim().replace(" ", "");
                    String frienidcart13 = etFrienidcart13.getText().toString().trim().replace(" ", "");
                    String frientphone13 = etFrientphone13.getText().toString().trim().replace(" ", "");
                    String frientname14 = etFrientname14.getText().toString().trim().replace(" ", "");
                    String frienidcart14 = etFrienidcart14.getText().toString().trim().replace(" ", "");
                    String frientphone14 = etFrientphone14.getText().toString().trim().replace(" ", "");
                    String frientname15 = etFrientname15.getText().toString().trim().replace(" ", "");
                    String frienidcart15 = etFrienidcart15.getText().toString().trim().replace(" ", "");
                    String frientphone15 = etFrientphone15.getText().toString().trim().replace(" ", "");
                    String frientname16 = etFrientname16.getText().toString().trim().replace(" ", "");
                    String frienidcart16 = etFrienidcart16.getText().toString().trim().replace(" ", "");
                    String frientphone16 = etFrientphone16.getText().toString().trim().replace(" ", "");
                    String frientname17 = etFrientname17.getText().toString().trim().replace(" ", "");
                    String frienidcart17 = etFrienidcart17.getText().toString().trim().replace(" ", "");
                    String frientphone17 = etFrientphone17.getText().toString().trim().replace(" ", "");
                    String frientname18 = etFrientname18.getText().toString().trim().replace(" ", "");
                    String frienidcart18 = etFrienidcart18.getText().toString().trim().replace(" ", "");
                    String frientphone18 = etFrientphone18.getText().toString().trim().replace(" ", "");
                    String frientname19 = etFrientname19.getText().toString().trim().replace(" ", "");
                    String frienidcart19 = etFrienidcart19.getText().toString().trim().replace(" ", "");
                    String frientphone19 = etFrientphone19.getText().toString().trim().replace(" ", "");
                    // Emergency contact name, phone and address, stripped of spaces in the same
                    // way as the teammate inputs.
                    String name = etName.getText().toString().trim().replace(" ", "");
                    String phone = etPhone.getText().toString().trim().replace(" ", "");
                    String address = etAddress.getText().toString().trim().replace(" ", "");
                    // Joins the user's real name and all 19 teammate names with single spaces. For
                    // a team of 3 with names A, B and C, this gives "A B C" followed by 17 spaces
                    // for the empty rows 3 to 19, and trim removes them. trim only clears the
                    // ends, so an empty row between two filled rows leaves two adjacent spaces.
                    String signupName = userName + " " + frientname1 + " " + frientname2 + " " + frientname3 + " " + frientname4 + " " + frientname5 + " " + frientname6 + " " + frientname7 + " " + frientname8 + " " + frientname9 + " " + frientname10 + " " + frientname11 + " " + frientname12 + " " + frientname13 + " " + frientname14 + " " + frientname15 + " " + frientname16 + " " + frientname17 + " " + frientname18 + " " + frientname19;
                    signupName = signupName.trim();
                    // ID cards are joined in the same order, starting with the user's own. When
                    // rows 1 to k are filled, position 0 of each joined string is the user and
                    // position k is teammate k in all three.
                    String signupIdCard = userIdCard + " " + frienidcart1 + " " + frienidcart2 + " " + frienidcart3 + " " + frienidcart4 + " " + frienidcart5 + " " + frienidcart6 + " " + frienidcart7 + " " + frienidcart8 + " " + frienidcart9 + " " + frienidcart10 + " " + frienidcart11 + " " + frienidcart12 + " " + frienidcart13 + " " + frienidcart14 + " " + frienidcart15 + " " + frienidcart16 + " " + frienidcart17 + " " + frienidcart18 + " " + frienidcart19;
                    signupIdCard = signupIdCard.trim();
                    // Phones follow the same order with the user's number first. The user's own
                    // number is not run through isPhoneNumber here; only the emergency phone and
                    // teammate phones are.
                    String signupPhone = userPhone + " " + frientphone1 + " " + frientphone2 + " " + frientphone3 + " " + frientphone4 + " " + frientphone5 + " " + frientphone6 + " " + frientphone7 + " " + frientphone8 + " " + frientphone9 + " " + frientphone10 + " " + frientphone11 + " " + frientphone12 + " " + frientphone13 + " " + frientphone14 + " " + frientphone15 + " " + frientphone16 + " " + frientphone17 + " " + frientphone18 + " " + frientphone19;
                    signupPhone = signupPhone.trim();
                    // The emergency contact checks run before any teammate check, so a blank
                    // emergency name is reported even when teammate rows are also incomplete.
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.show(getApplicationContext(), "紧急联系人不能为空！");
                    } else if (StringUtils.isEmpty(phone)) {
                        ToastUtils.show(getApplicationContext(), "紧急电话不能为空！");
                    } else if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(getApplicationContext(), "请输入正确的紧急电话号码！");
                    } else if (StringUtils.isEmpty(address)) {
                        ToastUtils.show(getApplicationContext(), "紧急地址不能为空！");
                    } else if (teamIncomplete(Integer.valueOf(teamNum),
                            new String[]{frientname1, frientname2, frientname3, frientname4, frientname5, frientname6, frientname7, frientname8, frientname9, frientname10, frientname11, frientname12, frientname13, frientname14, frientname15, frientname16, frientname17, frientname18, frientname19},
                            new String[]{frienidcart1, frienidcart2, frienidcart3, frienidcart4, frienidcart5, frienidcart6, frienidcart7, frienidcart8, frienidcart9, frienidcart10, frienidcart11, frienidcart12, frienidcart13, frienidcart14, frienidcart15, frienidcart16, frienidcart17, frienidcart18, frienidcart19},
                            new String[]{frientphone1, frientphone2, frientphone3, frientphone4, frientphone5, frientphone6, frientphone7, frientphone8, frientphone9, frientphone10, frientphone11, frientphone12, frientphone13, frientphone14, frientphone15, frientphone16, frientphone17, frientphone18, frientphone19})) {
                        // Reached when teamIncomplete finds a gap in the first teamNum - 1 rows,
                        // for example teamNum 4 with row 2's ID card blank. The toast gives the
                        // required head count, which includes the user. The call site is where
                        // this method first parses teamNum, so a null or non-numeric teamnum extra
                        // throws NumberFormatException once the emergency checks pass.
                        ToastUtils.show(getApplicationContext(), "参赛必须报" + Integer.valueOf(teamNum) + "人，请填写完整信息!");
                    } else if (Integer.valueOf(teamNum) == 2) {
                        // For teamNum 2, teamIncomplete has already required teammate 1's three
                        // fields, so this || check matches that result. The outcome is then
                        // decided by the format check on teammate 1's phone.
                        if (StringUtils.isEmpty(frientname1) || StringUtils.isEmpty(frienidcart1) || StringUtils.isEmpty(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报2人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else {
                            // A team of 2 reaches the dialog only with teammate 1 complete and its
                            // phone accepted by isPhoneNumber.
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 3) {
                        // Incomplete teammate rows are already rejected above, so from a team of 3
                        // upward the per-teammate phone checks that follow decide the outcome.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报3人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else {
                            // A team of 3 gets here with teammates 1 and 2 complete and both
                            // phones accepted. Names and ID cards are only checked for presence,
                            // never for format, at any team size.
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 4) {
                        // teamNum 4: the guard joins its checks with &&, so it is true only when
                        // all nine fields of teammates 1 to 3 are empty. The phone checks then run
                        // for teammates 1, 2 and 3 in that order, and the toast names the first
                        // phone isPhoneNumber rejects.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报4人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 5) {
                        // teamNum 5: the guard covers twelve fields of teammates 1 to 4, and the
                        // phone checks run 1 to 4. If phones 1 and 4 are both malformed, only
                        // teammate 1 is named; teammate 4 is reported on a later tap once phone 1
                        // is corrected.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报5人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 6) {
                        // teamNum 6: the guard covers fifteen fields of teammates 1 to 5, and the
                        // phone checks run 1 to 5 in order.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报6人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 7) {
                        // teamNum 7: the guard covers eighteen fields of teammates 1 to 6, and the
                        // phone checks run 1 to 6. Rows 7 to 19 are not checked, though any text
                        // in them still goes into the joined strings.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报7人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 8) {
                        // teamNum 8: the guard covers 21 fields of teammates 1 to 7, and the phone
                        // checks run 1 to 7.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报8人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 9) {
                        // teamNum 9: the guard covers 24 fields of teammates 1 to 8, and the phone
                        // checks run 1 to 8, stopping at the first rejected number.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报9人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }
                    } else if (Integer.valueOf(teamNum) == 10) {
                        // teamNum 10: the guard covers 27 fields of teammates 1 to 9, and the
                        // phone checks run 1 to 9.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报10人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }
                    } else if (Integer.valueOf(teamNum) == 11) {
                        // teamNum 11: the guard covers 30 fields of teammates 1 to 10, and the
                        // phone checks run 1 to 10. The toast text includes the two-digit index,
                        // for example teammate 10.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报11人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 12) {
                        // teamNum 12: the guard covers 33 fields of teammates 1 to 11, and the
                        // phone checks run 1 to 11.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报12人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 13) {
                        // teamNum 13: the guard covers 36 fields of teammates 1 to 12, and the
                        // phone checks run 1 to 12.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报13人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 14) {
                        // teamNum 14: the guard covers 39 fields of teammates 1 to 13, and the
                        // phone checks run 1 to 13.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报14人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 15) {
                        // teamNum 15: the guard covers 42 fields of teammates 1 to 14, and the
                        // phone checks run 1 to 14 in order.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报15人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 16) {
                        // teamNum 16: the guard covers 45 fields of teammates 1 to 15, and the
                        // phone checks run 1 to 15.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frientname3) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14) && StringUtils.isEmpty(frientname15) && StringUtils.isEmpty(frienidcart15) && StringUtils.isEmpty(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报16人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友15电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 17) {
                        // teamNum 17: the guard joins its empty checks with &&, so one non-empty
                        // field among them makes it false. The phone checks then run for teammates
                        // 1 to 16.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14) && StringUtils.isEmpty(frientname15) && StringUtils.isEmpty(frienidcart15) && StringUtils.isEmpty(frientphone15) && StringUtils.isEmpty(frientname16) && StringUtils.isEmpty(frienidcart16) && StringUtils.isEmpty(frientphone16)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报17人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友15电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone16)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友16电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 18) {
                        // teamNum 18: the guard works the same way, and the phone checks run for
                        // teammates 1 to 17.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14) && StringUtils.isEmpty(frientname15) && StringUtils.isEmpty(frienidcart15) && StringUtils.isEmpty(frientphone15) && StringUtils.isEmpty(frientname16) && StringUtils.isEmpty(frienidcart16) && StringUtils.isEmpty(frientphone16) && StringUtils.isEmpty(frientname17) && StringUtils.isEmpty(frienidcart17) && StringUtils.isEmpty(frientphone17)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报18人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友15电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone16)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友16电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone17)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友17电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 19) {
                        // teamNum 19: the phone checks run for teammates 1 to 18, leaving only row
                        // 19 unchecked.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14) && StringUtils.isEmpty(frientname15) && StringUtils.isEmpty(frienidcart15) && StringUtils.isEmpty(frientphone15) && StringUtils.isEmpty(frientname16) && StringUtils.isEmpty(frienidcart16) && StringUtils.isEmpty(frientphone16) && StringUtils.isEmpty(frientname17) && StringUtils.isEmpty(frienidcart17) && StringUtils.isEmpty(frientphone17) && StringUtils.isEmpty(frientname18) && StringUtils.isEmpty(frienidcart18) && StringUtils.isEmpty(frientphone18)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报19人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友15电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone16)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友16电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone17)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友17电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone18)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友18电话号码！");
                        } else {
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else if (Integer.valueOf(teamNum) == 20) {
                        // teamNum 20 uses every teammate row on the form, so the phone checks run
                        // for all 19 teammates.
                        if (StringUtils.isEmpty(frientname1) && StringUtils.isEmpty(frienidcart1) && StringUtils.isEmpty(frientphone1) && StringUtils.isEmpty(frientname2) && StringUtils.isEmpty(frienidcart2) && StringUtils.isEmpty(frientphone2) && StringUtils.isEmpty(frienidcart3) && StringUtils.isEmpty(frientphone3) && StringUtils.isEmpty(frientname4) && StringUtils.isEmpty(frienidcart4) && StringUtils.isEmpty(frientphone4) && StringUtils.isEmpty(frientname5) && StringUtils.isEmpty(frienidcart5) && StringUtils.isEmpty(frientphone5) && StringUtils.isEmpty(frientname6) && StringUtils.isEmpty(frienidcart6) && StringUtils.isEmpty(frientphone6) && StringUtils.isEmpty(frientname7) && StringUtils.isEmpty(frienidcart7) && StringUtils.isEmpty(frientphone7) && StringUtils.isEmpty(frientname8) && StringUtils.isEmpty(frienidcart8) && StringUtils.isEmpty(frientphone8) && StringUtils.isEmpty(frientname9) && StringUtils.isEmpty(frienidcart9) && StringUtils.isEmpty(frientphone9) && StringUtils.isEmpty(frientname10) && StringUtils.isEmpty(frienidcart10) && StringUtils.isEmpty(frientphone10) && StringUtils.isEmpty(frientname11) && StringUtils.isEmpty(frienidcart11) && StringUtils.isEmpty(frientphone11) && StringUtils.isEmpty(frientname12) && StringUtils.isEmpty(frienidcart12) && StringUtils.isEmpty(frientphone12) && StringUtils.isEmpty(frientname13) && StringUtils.isEmpty(frienidcart13) && StringUtils.isEmpty(frientphone13) && StringUtils.isEmpty(frientname14) && StringUtils.isEmpty(frienidcart14) && StringUtils.isEmpty(frientphone14) && StringUtils.isEmpty(frientname15) && StringUtils.isEmpty(frienidcart15) && StringUtils.isEmpty(frientphone15) && StringUtils.isEmpty(frientname16) && StringUtils.isEmpty(frienidcart16) && StringUtils.isEmpty(frientphone16) && StringUtils.isEmpty(frientname17) && StringUtils.isEmpty(frienidcart17) && StringUtils.isEmpty(frientphone17) && StringUtils.isEmpty(frientname18) && StringUtils.isEmpty(frienidcart18) && StringUtils.isEmpty(frientphone18) && StringUtils.isEmpty(frientname19) && StringUtils.isEmpty(frienidcart19) && StringUtils.isEmpty(frientphone19)) {
                            ToastUtils.show(getApplicationContext(), "参赛必须报20人，请填写完整信息!");
                        } else if (!StringUtils.isPhoneNumber(frientphone1)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友1电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone2)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友2电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone3)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友3电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone4)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友4电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone5)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友5电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone6)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友6电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone7)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友7电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone8)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友8电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone9)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友9电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone10)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友10电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone11)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友11电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone12)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友12电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone13)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友13电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone14)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友14电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone15)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友15电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone16)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友16电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone17)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友17电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone18)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友18电话号码！");
                        } else if (!StringUtils.isPhoneNumber(frientphone19)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的队友19电话号码！");
                        } else {
                            // For a team of 20 all 19 teammate rows are filled and checked, so the
                            // joined strings carry 20 entries each with no trailing empties.
                            showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                        }

                    } else {
                        // Any other size, such as 1, 0, a negative number or anything above 20,
                        // skips the teammate checks entirely. teamIncomplete returns false for all
                        // of these: above 20 fails its bound, and 1 or less runs no loop. The
                        // dialog therefore opens with whatever the rows hold.
                        showConfirmDialog(signupName, signupIdCard, signupPhone, address, name, phone);
                    }
                } else {
                    // Shown when the real name, ID card or phone cached in onCreate is empty. No
                    // field of the form is read in that case.
                    ToastUtils.show(getApplicationContext(), "实名信息错误，请重新登录！");
                }
                break;
        }
    }

    /**
     * Returns true when any of the first size - 1 teammate rows has an empty name, ID card or
     * phone; the user fills the remaining place. The three arrays are parallel, with index i
     * holding teammate i + 1. For size 4 it checks indices 0 to 2, and an empty phones[1] returns
     * true at i = 1. A size of 1 or less runs no iterations and returns false.
     */
    private boolean teamIncomplete(int size, String[] names, String[] idCards, String[] phones) {
        // With 19 entries the largest size that fits is 20. A larger size returns false instead of
        // reading past the arrays, which leaves the caller's else branch to accept it.
        if (size > names.length + 1) {
            return false;
        }
        // Returns at the first incomplete row; later rows are not examined because the caller only
        // uses the yes or no result.
        for (int i = 0; i < size - 1; i++) {
            if (StringUtils.isEmpty(names[i]) || StringUtils.isEmpty(idCards[i]) || StringUtils.isEmpty(phones[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the joined name, ID card and phone lists, the emergency contact, groupId and sportId
     * to enrollMatchNoGroup, and handles the reply in the PageCallback. It is called only from the
     * dialog's ok button, after the real-name state and profile checks there pass.
     */
    private void submitSignup(String signupName, String signupIdCard, String signupPhone, String address, String name, String phone) {
        MyApp.appInitializer.enrollMatchNoGroup(
                signupName, signupIdCard, signupPhone, address,
                name, phone, groupId, sportId, new PageCallback() {
                    @Override
                    protected int countItems(String data) {
                        // countItems receives the reply as a string and parses it into
                        // SigupDetailBean. The bean supplies the price and order id for the
                        // payment screen.
                        SigupDetailBean signupDetailBean = JsonUtils.fromJson(data, SigupDetailBean.class);
                        // Payment opens only when the reply parsed to a bean and isCharge is "1".
                        // A free event, an ischarge other than "1", or a null result from
                        // JsonUtils.fromJson all go to SignUpOverActivity instead.
                        if (signupDetailBean != null && isCharge.equals("1")) {
                            Intent intent = new Intent(
                                    SignupDetailActivity.this, PayTypeActivity.class);
                            // Concatenating with "" turns whatever the getters return into String
                            // extras for PayTypeActivity.
                            intent.putExtra("price", "" + signupDetailBean.getPrice());
                            intent.putExtra("orderid", "" + signupDetailBean.getOrder_id());
                            intent.putExtra("type", "sport");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(
                                    SignupDetailActivity.this, SignUpOverActivity.class);
                            // The finish screen receives signupstute "sportsignup" and the
                            // ischarge value unchanged from the Intent that opened this screen.
                            intent.putExtra("signupstute", "sportsignup");
                            intent.putExtra("ischarge", isCharge);
                            startActivity(intent);
                        }
                        // Always returns 0; the reply is used here only to choose the next screen.
                        return 0;
                    }

                    // Left empty; no page state exists on this screen.
                    @Override
                    protected void onPageChanged(int end) {
                    }

                    @Override
                    protected void onMessage(Message msg) {
                        // Shows the callback's message text when it is non-empty. toString is
                        // called before the emptiness check, so msg.obj must be non-null here.
                        if (!StringUtils.isEmpty(msg.obj.toString())) {
                            ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                        }
                    }
                });
    }

    /**
     * Builds and shows the confirmation dialog for the validated form. The six final arguments are
     * captured by the ok listener and passed unchanged to submitSignup. The dialog shows the
     * profile as MyApp.appComponent holds it at this moment, not the values cached in onCreate.
     */
    private void showConfirmDialog(final String signupName, final String signupIdCard, final String signupPhone, final String address, final String name, final String phone) {
        // The view is inflated without a parent, so its root layout params are not applied.
        // CustomDialog is given the width and height explicitly instead.
        View view = LayoutInflater.from(this).inflate(R.layout.study_detail_pop, null);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();  //获取屏幕的分辨率
        int width = dm.widthPixels; //获取屏幕的宽
        // The dialog is 90% of the screen width: on a screen 1080 pixels wide, 1080 * 9 / 10 =
        // 972. Multiplying first matters because 9 / 10 alone is 0 in integer arithmetic and would
        // give a width of 0.
        popupDialog = new CustomDialog(this, width * 9 / 10,
                ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.DialogTheme);
        // With cancel off, only the tv_other listener in this code dismisses the dialog.
        popupDialog.setCancelable(false);//设置点击返回键和空白处不消失
        popupDialog.show();
        // These look-ups search the inflated dialog view, not the activity. The local tvName and
        // tvPhone therefore refer to the dialog's views and hide the activity fields with the same
        // names inside this method.
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvother = (TextView) view.findViewById(R.id.tv_other);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_sign);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvReealnamw = (TextView) view.findViewById(R.id.tv_realname);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        TextView tvGender = (TextView) view.findViewById(R.id.tv_six);
        tvName.setText("昵称: " + MyApp.appComponent.getName());
        tvReealnamw.setText("姓名: " + MyApp.appComponent.getRealName());
        tvPhone.setText("电话: " + MyApp.appComponent.getMobile());
        tvGender.setText("性别: " + MyApp.appComponent.getSex());
        // The refund notice shows only when isCharge is "1". It says that refunds before the
        // signup deadline need no review, while later refunds need manual review and lose the
        // poundage percentage as a fee; poundage "5" shows 5%.
        if (isCharge.equals("1")) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("*该项目为收费项目，报名截止前可以免审核退款，报名截止后申请退款，需要通过人工审核，扣除手续费比例：" + poundage + "%");
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile is read again at tap time, so any change since the dialog opened is
                // what gets checked.
                String realIdCard = MyApp.appComponent.getIdcard();
                String realName = MyApp.appComponent.getRealName();
                String realPhone = MyApp.appComponent.getMobile();
                int verifyStatus = MyApp.appComponent.getRealNameState();
                // Only real-name state 2 allows submission. Any other state opens RealNameActivity
                // and leaves this dialog showing underneath.
                if (verifyStatus == 2) {
                    // Even in state 2, all three profile values must be non-empty. Otherwise the
                    // toast asks for a new login and nothing is sent.
                    if (!StringUtils.isEmpty(realIdCard) && !StringUtils.isEmpty(realPhone) && !StringUtils.isEmpty(realName)) {
                        // The dialog is not dismissed here, so it stays open after submitting and
                        // each further tap on ok calls submitSignup again.
                        submitSignup(signupName, signupIdCard, signupPhone, address, name, phone);
                    } else {
                        ToastUtils.show(getApplicationContext(), "信息不完整请重新登录！");
                    }
                } else {
                    Intent intent = new Intent(SignupDetailActivity.this, RealNameActivity.class);
                    startActivity(intent);
                }
            }
        });
        tvother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog held in popupDialog at tap time. The form keeps its entered
                // values, so the user can edit and submit again.
                popupDialog.dismiss();
            }
        });
        handler.sendEmptyMessage(1112);
    }
}
