/*
 * Shows one list entry handed over in the launching intent: name, mobile and ID number as labelled
 * text, plus the entry's code drawn as a 400 by 400 image.
 */
package cn.calrania.luoyangsports.acivity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calrania.luoyangsports.BaseUi.UniBaseActivity;
import cn.calrania.luoyangsports.Bean.ConstitutionoverBean;
import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.untils.StringUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyConstitutionDetailActivity extends UniBaseActivity {


    @InjectView(R.id.iv_code)
    ImageView ivCode;
    @InjectView(R.id.layout_category_topbar)
    RelativeLayout layoutCategoryTopbar;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_idcard)
    TextView tvIdcard;
    /**
     * Read from the intent extra "data"; if the extra is missing it stays null and every view
     * keeps its layout contents.
     */
    private ConstitutionoverBean.ListBeanX.ListBean listBean;

    @Override
    protected void onMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constitution_detail2);
        ButterKnife.inject(this);
        initBackButton();
        // The cast requires the extra to be exactly this ListBean type.
        listBean = (ConstitutionoverBean.ListBeanX.ListBean) getIntent().getSerializableExtra("data");
        if (listBean != null) {
            tvName.setText("姓名：" + listBean.getName());
            tvPhone.setText("手机号：" + listBean.getMobile());
            tvIdcard.setText("身份证号：" + "：" + listBean.getIdcard());
            // The code is turned into text by concatenation before the emptiness check, and the
            // image is generated and set only when that text is non-empty.
            if (!StringUtils.isEmpty(listBean.getCode() + "")) {
                Bitmap bitmap = CodeUtils.createImage(listBean.getCode(), 400, 400, null);
                ivCode.setImageBitmap(bitmap);
            }
        }
    }
}
