/*
 * Binds ConfirmActivity's 23 injected view fields and its click handler. inject finds each id in
 * source and casts it to the field's type, throwing through the finder when an id is missing or
 * the type differs. Three of the views, rl_shopping, tv_negotiate and tv_backmoney, also receive a
 * click listener that calls onViewClicked, which tells them apart by id. reset nulls the same 23
 * fields.
 */
package cn.calrania.luoyangsports.acivity.fristpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

public class ConfirmActivity$$ViewInjector<T extends ConfirmActivity> implements ButterKnife.Injector<T>{

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each view that needs both a field and a listener, so each
		// listener is attached to the exact view just stored.
		View view;
		// The description names both the field and onViewClicked, so a missing view reports both
		// uses.
		view = (View) finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping' and method 'onViewClicked'");
		target.rlShopping=(RelativeLayout) finder.castView(view, R.id.rl_shopping, "field 'rlShopping'");
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
		// main-thread post, so a quick double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// target is final so the anonymous listener can capture it; the listener keeps the
				// activity reachable for as long as the view holds it.
				target.onViewClicked(view);
			}
		});
		// Views without a click handler are only looked up and cast; they get no listener.
		target.imgBack=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
		target.rlBack=(RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
		target.tvFind=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
		target.layoutCategoryTopbar=(RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
		target.ivEcperoenceTime=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_ecperoence_time, "field 'ivEcperoenceTime'"), R.id.iv_ecperoence_time, "field 'ivEcperoenceTime'");
		target.tvEcperoenceTime=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_ecperoence_time, "field 'tvEcperoenceTime'"), R.id.tv_ecperoence_time, "field 'tvEcperoenceTime'");
		target.ivEcperoenceAddr=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_ecperoence_addr, "field 'ivEcperoenceAddr'"), R.id.iv_ecperoence_addr, "field 'ivEcperoenceAddr'");
		target.tvEcperoenceAddr=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_ecperoence_addr, "field 'tvEcperoenceAddr'"), R.id.tv_ecperoence_addr, "field 'tvEcperoenceAddr'");
		target.ivNum=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'"), R.id.iv_num, "field 'ivNum'");
		target.tvNum=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
		target.llMessage=(LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'"), R.id.ll_message, "field 'llMessage'");
		target.ivType=(ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_type, "field 'ivType'"), R.id.iv_type, "field 'ivType'");
		target.tvType=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
		target.llService=(LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
		// viewBottom is declared as a plain View, so no cast is needed.
		target.viewBottom=(View) finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
		target.tvShouldmoney=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_shouldmoney, "field 'tvShouldmoney'"), R.id.tv_shouldmoney, "field 'tvShouldmoney'");
		target.rlGo=(RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_go, "field 'rlGo'"), R.id.rl_go, "field 'rlGo'");
		target.tvTop=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'");
		target.ticketAddress=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.ticket_address, "field 'ticketAddress'"), R.id.ticket_address, "field 'ticketAddress'");
		target.tvRightmoney=(TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_rightmoney, "field 'tvRightmoney'"), R.id.tv_rightmoney, "field 'tvRightmoney'");
		// This uses the same field-plus-listener pattern as rl_shopping; onViewClicked routes this
		// id to an examinePlatform request.
		view = (View) finder.findRequiredView(source, R.id.tv_negotiate, "field 'tvNegotiate' and method 'onViewClicked'");
		target.tvNegotiate=(TextView) finder.castView(view, R.id.tv_negotiate, "field 'tvNegotiate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// The same pattern again; in onViewClicked this id differs from tv_negotiate only in which
		// page URL and title it opens.
		view = (View) finder.findRequiredView(source, R.id.tv_backmoney, "field 'tvBackmoney' and method 'onViewClicked'");
		target.tvBackmoney=(TextView) finder.castView(view, R.id.tv_backmoney, "field 'tvBackmoney'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	/**
	 * Clears the fields only; the click listeners stay on the views.
	 */
	@Override
	public void reset(T target) {
		target.rlShopping = null;
		target.imgBack = null;
		target.rlBack = null;
		target.tvFind = null;
		target.layoutCategoryTopbar = null;
		target.ivEcperoenceTime = null;
		target.tvEcperoenceTime = null;
		target.ivEcperoenceAddr = null;
		target.tvEcperoenceAddr = null;
		target.ivNum = null;
		target.tvNum = null;
		target.llMessage = null;
		target.ivType = null;
		target.tvType = null;
		target.llService = null;
		target.viewBottom = null;
		target.tvShouldmoney = null;
		target.rlGo = null;
		target.tvTop = null;
		target.ticketAddress = null;
		target.tvRightmoney = null;
		target.tvNegotiate = null;
		target.tvBackmoney = null;
	}

}
