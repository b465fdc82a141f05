/*
 * Binds the views of an ApplyTrainActivity to its fields and wires up its click handling. inject
 * looks up each view by resource id in source, casts it to the field's declared type and assigns
 * it. Five of those views (the project, region and submit rows, and the certificate and ID card
 * add images) also get a click listener that forwards to target.onViewClicked. reset nulls every
 * field that inject assigned, so the activity must not read those fields after reset.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * T is bounded by ApplyTrainActivity, so inject can assign its package-visible view fields and
 * call onViewClicked without casts.
 */
public class ApplyTrainActivity$$ViewInjector<T extends cn.calrania.luoyangsports.acivity.fristpage.ApplyTrainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds the raw View just long enough to cast it and, for
        // clickable views, to attach a listener.
        View view;
        // findRequiredView fails with the quoted description if the id is not found in source, so
        // every id listed here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tv_rightname, "field 'tvRightname'");
        // castView converts the view to the field's type and fails with the description if the
        // view is of another type.
        target.tvRightname = finder.castView(view, R.id.tv_rightname, "field 'tvRightname'");
        view = finder.findRequiredView(source, R.id.tv_rightsex, "field 'tvRightsex'");
        target.tvRightsex = finder.castView(view, R.id.tv_rightsex, "field 'tvRightsex'");
        view = finder.findRequiredView(source, R.id.tv_rightidcard, "field 'tvRightidcard'");
        target.tvRightidcard = finder.castView(view, R.id.tv_rightidcard, "field 'tvRightidcard'");
        view = finder.findRequiredView(source, R.id.tv_rightphone, "field 'tvRightphone'");
        target.tvRightphone = finder.castView(view, R.id.tv_rightphone, "field 'tvRightphone'");
        view = finder.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = finder.castView(view, R.id.rl_project, "field 'rlProject'");
        // The listener goes on the looked-up view. DebouncingOnClickListener guards against rapid
        // repeated clicks, so a fast double tap on this row does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners call the same target method, which tells the views apart by
                // their id.
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
        target.rlRegion = finder.castView(view, R.id.rl_region, "field 'rlRegion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rightproject, "field 'tvRightproject'");
        target.tvRightproject = finder.castView(view, R.id.tv_rightproject, "field 'tvRightproject'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        view = finder.findRequiredView(source, R.id.tv_rightrejion, "field 'tvRightrejion'");
        target.tvRightrejion = finder.castView(view, R.id.tv_rightrejion, "field 'tvRightrejion'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
        target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
        view = finder.findRequiredView(source, R.id.et_honer, "field 'etHoner'");
        target.etHoner = finder.castView(view, R.id.et_honer, "field 'etHoner'");
        view = finder.findRequiredView(source, R.id.gv_certificate, "field 'gvCertificate'");
        target.gvCertificate = finder.castView(view, R.id.gv_certificate, "field 'gvCertificate'");
        // Unlike the two grid views, this image and iv_idcardimg are clickable; tapping them
        // starts a photo pick in the activity.
        view = finder.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onViewClicked'");
        target.ivCertificate = finder.castView(view, R.id.iv_certificate, "field 'ivCertificate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_idcardimg, "field 'ivIdcardimg' and method 'onViewClicked'");
        target.ivIdcardimg = finder.castView(view, R.id.iv_idcardimg, "field 'ivIdcardimg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The activity shows pb while an image upload is in progress and hides it when the upload
        // callback returns.
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.gv_idcard, "field 'gvIdcard'");
        target.gvIdcard = finder.castView(view, R.id.gv_idcard, "field 'gvIdcard'");
    }

    /**
     * reset clears the same eighteen fields that inject set, in the same order, so a new binding
     * has to be added to both methods. The click listeners set in inject are not removed here and
     * stay on the views.
     */
    @Override
    public void reset(T target) {
        // Nulling drops the activity's references to the views; the views themselves are not
        // changed.
        target.tvRightname = null;
        target.tvRightsex = null;
        target.tvRightidcard = null;
        target.tvRightphone = null;
        target.rlProject = null;
        target.rlRegion = null;
        target.rlOk = null;
        target.tvRightproject = null;
        target.etTime = null;
        target.tvRightrejion = null;
        target.etAddress = null;
        target.etIntroduce = null;
        target.etHoner = null;
        target.gvCertificate = null;
        target.ivCertificate = null;
        target.ivIdcardimg = null;
        target.pb = null;
        target.gvIdcard = null;
    }
}
