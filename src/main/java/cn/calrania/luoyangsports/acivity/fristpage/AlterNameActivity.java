/*
 * Lets the user change their nickname. Each edit to the text box is sent for a server-side
 * availability check, and the reply sets nameValid and posts message 1333 (rejected) or 1666
 * (accepted) to the activity's handler, whose onMessage recolors the underline and shows or hides
 * the warning text. The focus listener also colors the underline from nameValid. Pressing the
 * button calls submitName, which sends the new nickname along with the user's other stored profile
 * values. A parsed reply shows a toast, saves a non-empty name in MyApp.appComponent and closes
 * the screen.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calrania.luoyangsports.BaseUi.PageCallback;
import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.BaseResponseBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.JsonUtils;
import cn.calrania.luoyangsports.untils.MyApp;
import cn.calrania.luoyangsports.untils.StringUtils;
import cn.calrania.luoyangsports.untils.ToastUtils;

public class AlterNameActivity extends UniBaseActivity {

    @InjectView(R.id.img_back)
    ImageView              imgBack;
    @InjectView(R.id.rl_back)
    RelativeLayout         rlBack;
    @InjectView(R.id.tv_find)
    TextView               tvFind;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout         layoutCategoryTopbar;
    @InjectView(R.id.et_term)
    EditText               etTerm;
    @InjectView(R.id.v_term)
    View                   vTerm;
    @InjectView(R.id.tv_isname)
    TextView               tvIsname;
    @InjectView(R.id.bt_login)
    Button                 btLogin;
    /**
     * Starts true, so a submit before any edit is allowed. After that it holds the outcome of the
     * most recently handled validation reply, and it gates both submitName and the underline
     * color.
     */
    private             boolean nameValid = true;

    @Override
    protected void onMessage(Message msg) {
        // The codes come from the validation callbacks in TextChangeListener: 1333 on failure,
        // 1666 on success.
        switch (msg.what) {
            case 1333:
                tvIsname.setVisibility(View.VISIBLE);
                tvIsname.setText("昵称不可用");
                tvIsname.setTextColor(Color.RED);
                vTerm.setBackgroundColor(Color.RED);
                break;
            case 1666:
                // INVISIBLE rather than GONE keeps the warning's space in the layout, so the field
                // does not shift when the message toggles.
                tvIsname.setVisibility(View.INVISIBLE);
                vTerm.setBackgroundColor(getResources().getColor(R.color.systemcolor));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_name);
        // inject must come before initNameListeners, which dereferences etTerm.
        ButterKnife.inject(this);
        initBackButton();
        initNameListeners();
    }

    private void initNameListeners() {
        etTerm.addTextChangedListener(new TextChangeListener());
        etTerm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the name is rejected, the underline stays red whether or not the box has
                // focus; otherwise it uses the theme color when focused and gray when not.
                if (nameValid) {
                    if (hasFocus) {
                        vTerm.setBackgroundColor(getResources().getColor(R.color.systemcolor));
                    } else {
                        vTerm.setBackgroundColor(getResources().getColor(R.color.editcolor_gray));
                    }
                } else {
                    vTerm.setBackgroundColor(Color.RED);
                }
            }
        });
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        submitName();
    }

    private void submitName() {
        // The text is trimmed, so "  abc  " is sent as "abc" and whitespace-only input becomes an
        // empty nickname.
        final String nickname = etTerm.getText().toString().trim();
        if (nameValid) {
            // The stored sex text is mapped to a code: "男" gives "1", "女" gives "2", and anything
            // else, such as "未知", gives "0". User id, head image id, height and weight are passed
            // as stored.
            MyApp.appInitializer.editUserInfo(MyApp.appComponent.getUserId(), MyApp.appComponent.getHeadImgId(), MyApp
                    .appComponent.getSex().equals("男") ? "1" : MyApp.appComponent.getSex().equals("女") ?
                    "2" : "0", nickname, MyApp.appComponent.getHeight(), MyApp.appComponent.getWeight(), new
                    PageCallback() {
                        @Override
                        protected void onPageChanged(int pageNumber) {

                        }

                        @Override
                        protected int countItems(String data) {
                            BaseResponseBean baseResponseBean = JsonUtils.fromJson(data, BaseResponseBean
                                    .class);
                            // Any reply that parses counts as success, so the toast appears even
                            // for an empty nickname. Only a non-empty name is saved and closes the
                            // screen; an empty box leaves the screen open.
                            if (baseResponseBean != null) {
                                ToastUtils.show(getApplicationContext(), "设置成功！");
                                if (!StringUtils.isEmpty(nickname)) {
                                    MyApp.appComponent.setName(nickname);
                                    finish();
                                }
                            }
                            return 0;
                        }

                        @Override
                        protected void onMessage(Message msg) {
                            // A failure toast is shown only when the message text is non-empty.
                            if (!StringUtils.isEmpty(msg.obj.toString())) {
                                ToastUtils.show(MyApp.getAppContext(), msg.obj.toString());
                            }
                        }
                    });
        } else {
            ToastUtils.show(getApplicationContext(), "请输入正确的昵称！");
        }
    }

    class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // A request goes out on every text change, deletions included, and empty text is sent
            // as "".
            MyApp.appInitializer.validateUserName(StringUtils.isEmpty(s.toString()) ? "" :
                    s.toString(), new PageCallback() {
                @Override
                protected void onPageChanged(int pageNumber) {

                }

                @Override
                protected int countItems(String data) {
                    // 请求成功
                    nameValid = true;
                    // The view update is not done here; it is routed through the activity's
                    // handler, whose onMessage handles 1666 (and 1333 from the failure callback
                    // below).
                    AlterNameActivity.this.handler.sendEmptyMessage(1666);
                    return 0;
                }

                @Override
                protected void onMessage(Message msg) {
                    // 请求失败
                    nameValid = false;
                    AlterNameActivity.this.handler.sendEmptyMessage(1333);
                }
            });
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
