/*
 * Looks up the widgets of a sign-up detail screen and stores them on fields of a
 * SignupDetailActivity, then clears those fields again later. inject goes through a fixed list of
 * layout ids in order. For each id it resolves the view through the ButterKnife Finder against the
 * given source, casts it to the widget type of the field, and assigns it to the target. One of
 * those views, rl_ok, also gets a click listener that forwards to the activity's onViewClicked.
 * reset writes null into the same 167 fields. Every lookup is mandatory, so inject only succeeds
 * once the layout holding all these ids is attached to the source.
 */
package cn.calrania.luoyangsports.acivity.sport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calrania.luoyangsports.R;

/**
 * ButterKnife finds this class by taking the target's class name and adding the $$ViewInjector
 * suffix, so renaming either class breaks that lookup. The type bound lets the same injector fill
 * any SignupDetailActivity subclass. The fields are written directly, so every bound field on the
 * activity has to be visible from this package; making one private stops this class from
 * compiling.
 */
public class SignupDetailActivity$$ViewInjector<T extends SignupDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Resolves and assigns every view in one pass, top to bottom. Each lookup uses
     * findRequiredView, so the first id that is missing from the source throws an
     * IllegalStateException out of this method, and so does an id found with an incompatible
     * widget type. When that happens, the fields above the failing line are already assigned and
     * the fields below it keep their previous values. The description strings passed along exist
     * only for those error messages.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // rl_ok is looked up once and the result is used twice, for the field and for the click
        // listener. That is why its description names both the field and the method, and a failure
        // message for this id mentions both bindings.
        View view = (View) finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout. If the layout declares rl_ok as a
        // different widget class, the mismatch is reported here with the "field 'rlOk'"
        // description, instead of as a bare ClassCastException somewhere later in the activity.
        target.rlOk = (RelativeLayout) finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        // The listener is attached before any of the other lookups run. If a later required view
        // is missing and inject throws, rl_ok already forwards clicks to an activity whose other
        // fields are only partly set. DebouncingOnClickListener drops clicks that arrive before
        // its re-enable step, which it posts back to the main thread, has run. A burst of taps
        // therefore reaches doClick once, and the flag it keeps is shared across listeners of that
        // type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // doClick runs only for clicks the debouncing base class lets through, so
            // onViewClicked never sees the dropped duplicates of a rapid burst.
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, so onViewClicked receives the
                // rl_ok view itself and can branch on its id if it handles more than one view.
                // target is declared final in the inject signature because this anonymous class
                // captures it.
                target.onViewClicked(clickedView);
            }
        });
        // From here on, each line is a plain field binding with no listener: find the required
        // view by id, cast it, store it. tv_find, img_back, rl_back and layout_category_topbar are
        // bound without any click handler, so click handling on any of them, rl_back included, has
        // to be set up by the activity itself.
        target.tvFind = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
        // The explicit ImageView cast is what the compiler checks against the field, so the field
        // has to be declared as ImageView or a supertype. If the field's type changes in the
        // activity, this cast has to change with it.
        target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        // The same pattern as rl_ok, a RelativeLayout, but only the field assignment happens here;
        // unlike rl_ok, no click listener is attached.
        target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        // castView repeats the id and description only so that a type mismatch can be reported
        // with the field's name. The outer cast and the castView type check both rely on the
        // layout declaring layout_category_topbar as a RelativeLayout or a subclass of it.
        target.layoutCategoryTopbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_category_topbar, "field 'layoutCategoryTopbar'"), R.id.layout_category_topbar, "field 'layoutCategoryTopbar'");
        // tv_signname, tv_signphone and tv_num are bound as TextView only, with no EditText beside
        // them, unlike the numbered rows that follow. This class only hands out references; what
        // text these views show is decided outside it.
        target.tvSignname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_signname, "field 'tvSignname'"), R.id.tv_signname, "field 'tvSignname'");
        target.tvSignphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_signphone, "field 'tvSignphone'"), R.id.tv_signphone, "field 'tvSignphone'");
        // tv_num is a TextView like its neighbours. Any number it displays is set by code outside
        // this class, because inject never writes text to a view.
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        // A repeated block starts here. For each suffix n from 1 to 19, the same seven ids are
        // bound in the same order: tv_frientn, tv_frientnamen, et_frientnamen, tv_frienphonen,
        // et_frientphonen, tv_frienidcartn and et_frienidcartn. That makes 19 × 7 = 133 fields,
        // three EditText and four TextView per suffix. The TextView and EditText ids of one row
        // are spelled differently, for example tv_frienphone1 beside et_frientphone1, and each has
        // to be copied exactly as it is declared in R.id.
        target.tvFrient1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient1, "field 'tvFrient1'"), R.id.tv_frient1, "field 'tvFrient1'");
        // A TextView field accepts any TextView subclass. If the layout happened to declare
        // tv_frientname1 as an EditText, this cast would still pass, because EditText extends
        // TextView.
        target.tvFrientname1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname1, "field 'tvFrientname1'"), R.id.tv_frientname1, "field 'tvFrientname1'");
        // The reverse direction does not work. If et_frientname1 were a plain TextView in the
        // layout, castView would reject it and inject would throw with the description "field
        // 'etFrientname1'". Every et_ id therefore has to be an EditText or a subclass of it.
        target.etFrientname1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname1, "field 'etFrientname1'"), R.id.et_frientname1, "field 'etFrientname1'");
        target.tvFrienphone1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone1, "field 'tvFrienphone1'"), R.id.tv_frienphone1, "field 'tvFrienphone1'");
        // The phone entry field of row 1. Its id uses the frient spelling while the TextView above
        // it uses frien; the field name matches its own id in both cases.
        target.etFrientphone1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone1, "field 'etFrientphone1'"), R.id.et_frientphone1, "field 'etFrientphone1'");
        target.tvFrienidcart1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart1, "field 'tvFrienidcart1'"), R.id.tv_frienidcart1, "field 'tvFrienidcart1'");
        // The last of the seven bindings for suffix 1. After this line, all of row 1's views are
        // on the target.
        target.etFrienidcart1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart1, "field 'etFrienidcart1'"), R.id.et_frienidcart1, "field 'etFrienidcart1'");
        // Suffix 2 repeats suffix 1's seven bindings. Nothing here hides or shows a row, so the
        // views of every suffix have to exist in the inflated layout no matter how many rows the
        // screen later uses; otherwise the required lookup throws and stops the whole inject.
        target.tvFrient2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient2, "field 'tvFrient2'"), R.id.tv_frient2, "field 'tvFrient2'");
        target.tvFrientname2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname2, "field 'tvFrientname2'"), R.id.tv_frientname2, "field 'tvFrientname2'");
        target.etFrientname2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname2, "field 'etFrientname2'"), R.id.et_frientname2, "field 'etFrientname2'");
        target.tvFrienphone2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone2, "field 'tvFrienphone2'"), R.id.tv_frienphone2, "field 'tvFrienphone2'");
        target.etFrientphone2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone2, "field 'etFrientphone2'"), R.id.et_frientphone2, "field 'etFrientphone2'");
        target.tvFrienidcart2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart2, "field 'tvFrienidcart2'"), R.id.tv_frienidcart2, "field 'tvFrienidcart2'");
        target.etFrienidcart2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart2, "field 'etFrienidcart2'"), R.id.et_frienidcart2, "field 'etFrienidcart2'");
        // Suffix 3. Each line runs two lookups on its id: findRequiredView to locate the view,
        // then castView with the same id, which it needs only for its error message.
        target.tvFrient3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient3, "field 'tvFrient3'"), R.id.tv_frient3, "field 'tvFrient3'");
        target.tvFrientname3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname3, "field 'tvFrientname3'"), R.id.tv_frientname3, "field 'tvFrientname3'");
        target.etFrientname3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname3, "field 'etFrientname3'"), R.id.et_frientname3, "field 'etFrientname3'");
        target.tvFrienphone3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone3, "field 'tvFrienphone3'"), R.id.tv_frienphone3, "field 'tvFrienphone3'");
        target.etFrientphone3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone3, "field 'etFrientphone3'"), R.id.et_frientphone3, "field 'etFrientphone3'");
        target.tvFrienidcart3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart3, "field 'tvFrienidcart3'"), R.id.tv_frienidcart3, "field 'tvFrienidcart3'");
        target.etFrienidcart3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart3, "field 'etFrienidcart3'"), R.id.et_frienidcart3, "field 'etFrienidcart3'");
        // Suffix 4. A failure on any line here, for example a missing et_frientphone4, leaves rows
        // 1 to 3 assigned and rows 4 onward, the later single fields and every llTeam container
        // unassigned.
        target.tvFrient4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient4, "field 'tvFrient4'"), R.id.tv_frient4, "field 'tvFrient4'");
        target.tvFrientname4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname4, "field 'tvFrientname4'"), R.id.tv_frientname4, "field 'tvFrientname4'");
        target.etFrientname4 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname4, "field 'etFrientname4'"), R.id.et_frientname4, "field 'etFrientname4'");
        target.tvFrienphone4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone4, "field 'tvFrienphone4'"), R.id.tv_frienphone4, "field 'tvFrienphone4'");
        target.etFrientphone4 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone4, "field 'etFrientphone4'"), R.id.et_frientphone4, "field 'etFrientphone4'");
        target.tvFrienidcart4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart4, "field 'tvFrienidcart4'"), R.id.tv_frienidcart4, "field 'tvFrienidcart4'");
        target.etFrienidcart4 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart4, "field 'etFrienidcart4'"), R.id.et_frienidcart4, "field 'etFrienidcart4'");
        // Suffix 5, with the same seven ids in the same order. Keeping this order identical in
        // every row makes it quick to check a row against the others and against reset.
        target.tvFrient5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient5, "field 'tvFrient5'"), R.id.tv_frient5, "field 'tvFrient5'");
        target.tvFrientname5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname5, "field 'tvFrientname5'"), R.id.tv_frientname5, "field 'tvFrientname5'");
        target.etFrientname5 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname5, "field 'etFrientname5'"), R.id.et_frientname5, "field 'etFrientname5'");
        target.tvFrienphone5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone5, "field 'tvFrienphone5'"), R.id.tv_frienphone5, "field 'tvFrienphone5'");
        target.etFrientphone5 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone5, "field 'etFrientphone5'"), R.id.et_frientphone5, "field 'etFrientphone5'");
        target.tvFrienidcart5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart5, "field 'tvFrienidcart5'"), R.id.tv_frienidcart5, "field 'tvFrienidcart5'");
        target.etFrienidcart5 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart5, "field 'etFrienidcart5'"), R.id.et_frienidcart5, "field 'etFrienidcart5'");
        // Suffix 6. The field names on the target carry the same suffix as their ids, so tvFrient6
        // holds R.id.tv_frient6 and nothing else.
        target.tvFrient6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient6, "field 'tvFrient6'"), R.id.tv_frient6, "field 'tvFrient6'");
        target.tvFrientname6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname6, "field 'tvFrientname6'"), R.id.tv_frientname6, "field 'tvFrientname6'");
        target.etFrientname6 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname6, "field 'etFrientname6'"), R.id.et_frientname6, "field 'etFrientname6'");
        target.tvFrienphone6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone6, "field 'tvFrienphone6'"), R.id.tv_frienphone6, "field 'tvFrienphone6'");
        target.etFrientphone6 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone6, "field 'etFrientphone6'"), R.id.et_frientphone6, "field 'etFrientphone6'");
        target.tvFrienidcart6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart6, "field 'tvFrienidcart6'"), R.id.tv_frienidcart6, "field 'tvFrienidcart6'");
        target.etFrienidcart6 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart6, "field 'etFrienidcart6'"), R.id.et_frienidcart6, "field 'etFrienidcart6'");
        // Suffix 7. No arithmetic builds the ids; every constant is written out, so adding a row
        // means adding seven lines here and seven matching lines in reset.
        target.tvFrient7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient7, "field 'tvFrient7'"), R.id.tv_frient7, "field 'tvFrient7'");
        target.tvFrientname7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname7, "field 'tvFrientname7'"), R.id.tv_frientname7, "field 'tvFrientname7'");
        target.etFrientname7 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname7, "field 'etFrientname7'"), R.id.et_frientname7, "field 'etFrientname7'");
        target.tvFrienphone7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone7, "field 'tvFrienphone7'"), R.id.tv_frienphone7, "field 'tvFrienphone7'");
        target.etFrientphone7 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone7, "field 'etFrientphone7'"), R.id.et_frientphone7, "field 'etFrientphone7'");
        target.tvFrienidcart7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart7, "field 'tvFrienidcart7'"), R.id.tv_frienidcart7, "field 'tvFrienidcart7'");
        target.etFrienidcart7 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart7, "field 'etFrienidcart7'"), R.id.et_frienidcart7, "field 'etFrienidcart7'");
        // Suffix 8. Like the other numbered rows, its EditText fields are only stored; nothing
        // here reads what was typed into them.
        target.tvFrient8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient8, "field 'tvFrient8'"), R.id.tv_frient8, "field 'tvFrient8'");
        target.tvFrientname8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname8, "field 'tvFrientname8'"), R.id.tv_frientname8, "field 'tvFrientname8'");
        target.etFrientname8 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname8, "field 'etFrientname8'"), R.id.et_frientname8, "field 'etFrientname8'");
        target.tvFrienphone8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone8, "field 'tvFrienphone8'"), R.id.tv_frienphone8, "field 'tvFrienphone8'");
        target.etFrientphone8 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone8, "field 'etFrientphone8'"), R.id.et_frientphone8, "field 'etFrientphone8'");
        target.tvFrienidcart8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart8, "field 'tvFrienidcart8'"), R.id.tv_frienidcart8, "field 'tvFrienidcart8'");
        target.etFrienidcart8 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart8, "field 'etFrienidcart8'"), R.id.et_frienidcart8, "field 'etFrienidcart8'");
        // Suffix 9, the last single-digit suffix.
        target.tvFrient9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient9, "field 'tvFrient9'"), R.id.tv_frient9, "field 'tvFrient9'");
        target.tvFrientname9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname9, "field 'tvFrientname9'"), R.id.tv_frientname9, "field 'tvFrientname9'");
        target.etFrientname9 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname9, "field 'etFrientname9'"), R.id.et_frientname9, "field 'etFrientname9'");
        target.tvFrienphone9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone9, "field 'tvFrienphone9'"), R.id.tv_frienphone9, "field 'tvFrienphone9'");
        target.etFrientphone9 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone9, "field 'etFrientphone9'"), R.id.et_frientphone9, "field 'etFrientphone9'");
        target.tvFrienidcart9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart9, "field 'tvFrienidcart9'"), R.id.tv_frienidcart9, "field 'tvFrienidcart9'");
        target.etFrienidcart9 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart9, "field 'etFrienidcart9'"), R.id.et_frienidcart9, "field 'etFrienidcart9'");
        // From suffix 10 on, the suffix has two digits. The R.id constants are still separate
        // names, so tv_frient10 and tv_frient1 cannot be confused, even though one name starts
        // with the other.
        target.tvFrient10 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient10, "field 'tvFrient10'"), R.id.tv_frient10, "field 'tvFrient10'");
        target.tvFrientname10 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname10, "field 'tvFrientname10'"), R.id.tv_frientname10, "field 'tvFrientname10'");
        target.etFrientname10 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname10, "field 'etFrientname10'"), R.id.et_frientname10, "field 'etFrientname10'");
        target.tvFrienphone10 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone10, "field 'tvFrienphone10'"), R.id.tv_frienphone10, "field 'tvFrienphone10'");
        target.etFrientphone10 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone10, "field 'etFrientphone10'"), R.id.et_frientphone10, "field 'etFrientphone10'");
        target.tvFrienidcart10 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart10, "field 'tvFrienidcart10'"), R.id.tv_frienidcart10, "field 'tvFrienidcart10'");
        target.etFrienidcart10 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart10, "field 'etFrienidcart10'"), R.id.et_frienidcart10, "field 'etFrienidcart10'");
        // Suffix 11. reset below lists the same fields in the same order, which makes it easy to
        // compare the two lists when a row is added or removed.
        target.tvFrient11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient11, "field 'tvFrient11'"), R.id.tv_frient11, "field 'tvFrient11'");
        target.tvFrientname11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname11, "field 'tvFrientname11'"), R.id.tv_frientname11, "field 'tvFrientname11'");
        target.etFrientname11 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname11, "field 'etFrientname11'"), R.id.et_frientname11, "field 'etFrientname11'");
        target.tvFrienphone11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone11, "field 'tvFrienphone11'"), R.id.tv_frienphone11, "field 'tvFrienphone11'");
        target.etFrientphone11 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone11, "field 'etFrientphone11'"), R.id.et_frientphone11, "field 'etFrientphone11'");
        target.tvFrienidcart11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart11, "field 'tvFrienidcart11'"), R.id.tv_frienidcart11, "field 'tvFrienidcart11'");
        target.etFrienidcart11 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart11, "field 'etFrienidcart11'"), R.id.et_frienidcart11, "field 'etFrienidcart11'");
        // Suffix 12, bound exactly like suffix 1 but with 12 in each id and field name.
        target.tvFrient12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient12, "field 'tvFrient12'"), R.id.tv_frient12, "field 'tvFrient12'");
        target.tvFrientname12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname12, "field 'tvFrientname12'"), R.id.tv_frientname12, "field 'tvFrientname12'");
        target.etFrientname12 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname12, "field 'etFrientname12'"), R.id.et_frientname12, "field 'etFrientname12'");
        target.tvFrienphone12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone12, "field 'tvFrienphone12'"), R.id.tv_frienphone12, "field 'tvFrienphone12'");
        target.etFrientphone12 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone12, "field 'etFrientphone12'"), R.id.et_frientphone12, "field 'etFrientphone12'");
        target.tvFrienidcart12 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart12, "field 'tvFrienidcart12'"), R.id.tv_frienidcart12, "field 'tvFrienidcart12'");
        target.etFrienidcart12 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart12, "field 'etFrienidcart12'"), R.id.et_frienidcart12, "field 'etFrienidcart12'");
        // Suffix 13. Only the type cast differs between lines in a row: TextView for tv_ ids and
        // EditText for et_ ids.
        target.tvFrient13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient13, "field 'tvFrient13'"), R.id.tv_frient13, "field 'tvFrient13'");
        target.tvFrientname13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname13, "field 'tvFrientname13'"), R.id.tv_frientname13, "field 'tvFrientname13'");
        target.etFrientname13 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname13, "field 'etFrientname13'"), R.id.et_frientname13, "field 'etFrientname13'");
        target.tvFrienphone13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone13, "field 'tvFrienphone13'"), R.id.tv_frienphone13, "field 'tvFrienphone13'");
        target.etFrientphone13 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone13, "field 'etFrientphone13'"), R.id.et_frientphone13, "field 'etFrientphone13'");
        target.tvFrienidcart13 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart13, "field 'tvFrienidcart13'"), R.id.tv_frienidcart13, "field 'tvFrienidcart13'");
        target.etFrienidcart13 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart13, "field 'etFrienidcart13'"), R.id.et_frienidcart13, "field 'etFrienidcart13'");
        // Suffix 14. Each of these lookups runs every time inject is called, with no caching, so
        // calling inject again on a new source replaces every field with the view from that
        // source.
        target.tvFrient14 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient14, "field 'tvFrient14'"), R.id.tv_frient14, "field 'tvFrient14'");
        target.tvFrientname14 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname14, "field 'tvFrientname14'"), R.id.tv_frientname14, "field 'tvFrientname14'");
        target.etFrientname14 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname14, "field 'etFrientname14'"), R.id.et_frientname14, "field 'etFrientname14'");
        target.tvFrienphone14 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone14, "field 'tvFrienphone14'"), R.id.tv_frienphone14, "field 'tvFrienphone14'");
        target.etFrientphone14 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone14, "field 'etFrientphone14'"), R.id.et_frientphone14, "field 'etFrientphone14'");
        target.tvFrienidcart14 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart14, "field 'tvFrienidcart14'"), R.id.tv_frienidcart14, "field 'tvFrienidcart14'");
        target.etFrienidcart14 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart14, "field 'etFrienidcart14'"), R.id.et_frienidcart14, "field 'etFrienidcart14'");
        // Suffix 15.
        target.tvFrient15 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient15, "field 'tvFrient15'"), R.id.tv_frient15, "field 'tvFrient15'");
        target.tvFrientname15 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname15, "field 'tvFrientname15'"), R.id.tv_frientname15, "field 'tvFrientname15'");
        target.etFrientname15 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname15, "field 'etFrientname15'"), R.id.et_frientname15, "field 'etFrientname15'");
        target.tvFrienphone15 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone15, "field 'tvFrienphone15'"), R.id.tv_frienphone15, "field 'tvFrienphone15'");
        target.etFrientphone15 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone15, "field 'etFrientphone15'"), R.id.et_frientphone15, "field 'etFrientphone15'");
        target.tvFrienidcart15 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart15, "field 'tvFrienidcart15'"), R.id.tv_frienidcart15, "field 'tvFrienidcart15'");
        target.etFrienidcart15 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart15, "field 'etFrienidcart15'"), R.id.et_frienidcart15, "field 'etFrienidcart15'");
        // Suffix 16. If the layout is changed so that one of these ids is missing, the failure
        // shows up here at inject time and not later when the field is first used.
        target.tvFrient16 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient16, "field 'tvFrient16'"), R.id.tv_frient16, "field 'tvFrient16'");
        target.tvFrientname16 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname16, "field 'tvFrientname16'"), R.id.tv_frientname16, "field 'tvFrientname16'");
        target.etFrientname16 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname16, "field 'etFrientname16'"), R.id.et_frientname16, "field 'etFrientname16'");
        target.tvFrienphone16 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone16, "field 'tvFrienphone16'"), R.id.tv_frienphone16, "field 'tvFrienphone16'");
        target.etFrientphone16 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone16, "field 'etFrientphone16'"), R.id.et_frientphone16, "field 'etFrientphone16'");
        target.tvFrienidcart16 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart16, "field 'tvFrienidcart16'"), R.id.tv_frienidcart16, "field 'tvFrienidcart16'");
        target.etFrienidcart16 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart16, "field 'etFrienidcart16'"), R.id.et_frienidcart16, "field 'etFrienidcart16'");
        // Suffix 17.
        target.tvFrient17 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient17, "field 'tvFrient17'"), R.id.tv_frient17, "field 'tvFrient17'");
        target.tvFrientname17 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname17, "field 'tvFrientname17'"), R.id.tv_frientname17, "field 'tvFrientname17'");
        target.etFrientname17 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname17, "field 'etFrientname17'"), R.id.et_frientname17, "field 'etFrientname17'");
        target.tvFrienphone17 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone17, "field 'tvFrienphone17'"), R.id.tv_frienphone17, "field 'tvFrienphone17'");
        target.etFrientphone17 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone17, "field 'etFrientphone17'"), R.id.et_frientphone17, "field 'etFrientphone17'");
        target.tvFrienidcart17 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart17, "field 'tvFrienidcart17'"), R.id.tv_frienidcart17, "field 'tvFrienidcart17'");
        target.etFrienidcart17 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart17, "field 'etFrienidcart17'"), R.id.et_frienidcart17, "field 'etFrienidcart17'");
        // Suffix 18.
        target.tvFrient18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient18, "field 'tvFrient18'"), R.id.tv_frient18, "field 'tvFrient18'");
        target.tvFrientname18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname18, "field 'tvFrientname18'"), R.id.tv_frientname18, "field 'tvFrientname18'");
        target.etFrientname18 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname18, "field 'etFrientname18'"), R.id.et_frientname18, "field 'etFrientname18'");
        target.tvFrienphone18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone18, "field 'tvFrienphone18'"), R.id.tv_frienphone18, "field 'tvFrienphone18'");
        target.etFrientphone18 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone18, "field 'etFrientphone18'"), R.id.et_frientphone18, "field 'etFrientphone18'");
        target.tvFrienidcart18 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart18, "field 'tvFrienidcart18'"), R.id.tv_frienidcart18, "field 'tvFrienidcart18'");
        target.etFrienidcart18 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart18, "field 'etFrienidcart18'"), R.id.et_frienidcart18, "field 'etFrienidcart18'");
        // Suffix 19 is the last numbered row; no suffix 20 row is bound here, although the llTeam
        // bindings below go up to 20.
        target.tvFrient19 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frient19, "field 'tvFrient19'"), R.id.tv_frient19, "field 'tvFrient19'");
        target.tvFrientname19 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frientname19, "field 'tvFrientname19'"), R.id.tv_frientname19, "field 'tvFrientname19'");
        target.etFrientname19 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientname19, "field 'etFrientname19'"), R.id.et_frientname19, "field 'etFrientname19'");
        target.tvFrienphone19 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienphone19, "field 'tvFrienphone19'"), R.id.tv_frienphone19, "field 'tvFrienphone19'");
        target.etFrientphone19 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frientphone19, "field 'etFrientphone19'"), R.id.et_frientphone19, "field 'etFrientphone19'");
        target.tvFrienidcart19 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frienidcart19, "field 'tvFrienidcart19'"), R.id.tv_frienidcart19, "field 'tvFrienidcart19'");
        // This finishes the 133 numbered row fields.
        target.etFrienidcart19 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_frienidcart19, "field 'etFrienidcart19'"), R.id.et_frienidcart19, "field 'etFrienidcart19'");
        // After the numbered rows come single name, phone and address pairs with no suffix. Each
        // is a TextView paired by name with an EditText.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // et_name must be an EditText, just as the numbered et_ ids must be.
        target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        // Same pattern as the name pair, for the unsuffixed phone ids.
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        // The address entry field. It has an EditText partner just like the name and phone pairs.
        target.etAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
        // tv_price is bound as a TextView only. This class never reads or writes its text, so any
        // price shown on screen comes from outside this class.
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        // The LinearLayout containers are numbered 2 to 20, 19 in all, and there is no ll_team1.
        // Their numbering is shifted by one from the 1 to 19 row suffixes above, and nothing in
        // this class links a container to a row; any such link lives in the layout or the
        // activity.
        target.llTeam2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team2, "field 'llTeam2'"), R.id.ll_team2, "field 'llTeam2'");
        target.llTeam3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team3, "field 'llTeam3'"), R.id.ll_team3, "field 'llTeam3'");
        target.llTeam4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team4, "field 'llTeam4'"), R.id.ll_team4, "field 'llTeam4'");
        target.llTeam5 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team5, "field 'llTeam5'"), R.id.ll_team5, "field 'llTeam5'");
        target.llTeam6 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team6, "field 'llTeam6'"), R.id.ll_team6, "field 'llTeam6'");
        target.llTeam7 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team7, "field 'llTeam7'"), R.id.ll_team7, "field 'llTeam7'");
        target.llTeam8 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team8, "field 'llTeam8'"), R.id.ll_team8, "field 'llTeam8'");
        // The containers are cast as LinearLayout, so a layout that declares any ll_team id as a
        // different ViewGroup fails castView at this point.
        target.llTeam9 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team9, "field 'llTeam9'"), R.id.ll_team9, "field 'llTeam9'");
        target.llTeam10 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team10, "field 'llTeam10'"), R.id.ll_team10, "field 'llTeam10'");
        target.llTeam11 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team11, "field 'llTeam11'"), R.id.ll_team11, "field 'llTeam11'");
        target.llTeam12 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team12, "field 'llTeam12'"), R.id.ll_team12, "field 'llTeam12'");
        target.llTeam13 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team13, "field 'llTeam13'"), R.id.ll_team13, "field 'llTeam13'");
        target.llTeam14 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team14, "field 'llTeam14'"), R.id.ll_team14, "field 'llTeam14'");
        target.llTeam15 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team15, "field 'llTeam15'"), R.id.ll_team15, "field 'llTeam15'");
        target.llTeam16 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team16, "field 'llTeam16'"), R.id.ll_team16, "field 'llTeam16'");
        target.llTeam17 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team17, "field 'llTeam17'"), R.id.ll_team17, "field 'llTeam17'");
        target.llTeam18 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team18, "field 'llTeam18'"), R.id.ll_team18, "field 'llTeam18'");
        target.llTeam19 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team19, "field 'llTeam19'"), R.id.ll_team19, "field 'llTeam19'");
        // This is the last binding. Once this line completes, all 167 fields are set and inject
        // returns normally.
        target.llTeam20 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team20, "field 'llTeam20'"), R.id.ll_team20, "field 'llTeam20'");
    }

    /**
     * Writes null into each field that inject assigned, in the same order. Afterwards the activity
     * holds none of these widget references, and any later access through them throws
     * NullPointerException. Only fields are written here; the views themselves are not touched, so
     * the click listener set on rl_ok in inject stays attached to that view. Plain field writes
     * cannot fail, so unlike inject this method never stops partway.
     */
    @Override
    public void reset(T target) {
        // Every field added to inject needs a matching null here; a field that is left out keeps
        // pointing at its old view after reset.
        target.rlOk = null;
        target.tvFind = null;
        target.imgBack = null;
        target.rlBack = null;
        target.layoutCategoryTopbar = null;
        target.tvSignname = null;
        target.tvSignphone = null;
        target.tvNum = null;
        // Rows 1 to 19 are cleared seven fields at a time, in the order inject assigned them.
        target.tvFrient1 = null;
        target.tvFrientname1 = null;
        target.etFrientname1 = null;
        target.tvFrienphone1 = null;
        target.etFrientphone1 = null;
        target.tvFrienidcart1 = null;
        target.etFrienidcart1 = null;
        target.tvFrient2 = null;
        target.tvFrientname2 = null;
        target.etFrientname2 = null;
        target.tvFrienphone2 = null;
        target.etFrientphone2 = null;
        target.tvFrienidcart2 = null;
        target.etFrienidcart2 = null;
        target.tvFrient3 = null;
        target.tvFrientname3 = null;
        target.etFrientname3 = null;
        target.tvFrienphone3 = null;
        target.etFrientphone3 = null;
        target.tvFrienidcart3 = null;
        target.etFrienidcart3 = null;
        target.tvFrient4 = null;
        target.tvFrientname4 = null;
        target.etFrientname4 = null;
        target.tvFrienphone4 = null;
        target.etFrientphone4 = null;
        target.tvFrienidcart4 = null;
        target.etFrienidcart4 = null;
        target.tvFrient5 = null;
        target.tvFrientname5 = null;
        target.etFrientname5 = null;
        target.tvFrienphone5 = null;
        target.etFrientphone5 = null;
        target.tvFrienidcart5 = null;
        target.etFrienidcart5 = null;
        target.tvFrient6 = null;
        target.tvFrientname6 = null;
        target.etFrientname6 = null;
        target.tvFrienphone6 = null;
        target.etFrientphone6 = null;
        target.tvFrienidcart6 = null;
        target.etFrienidcart6 = null;
        target.tvFrient7 = null;
        target.tvFrientname7 = null;
        target.etFrientname7 = null;
        target.tvFrienphone7 = null;
        target.etFrientphone7 = null;
        target.tvFrienidcart7 = null;
        target.etFrienidcart7 = null;
        target.tvFrient8 = null;
        target.tvFrientname8 = null;
        target.etFrientname8 = null;
        target.tvFrienphone8 = null;
        target.etFrientphone8 = null;
        target.tvFrienidcart8 = null;
        target.etFrienidcart8 = null;
        target.tvFrient9 = null;
        target.tvFrientname9 = null;
        target.etFrientname9 = null;
        target.tvFrienphone9 = null;
        target.etFrientphone9 = null;
        target.tvFrienidcart9 = null;
        target.etFrienidcart9 = null;
        // From suffix 10 onward, the clearing pattern stays the same; only the suffix changes.
        target.tvFrient10 = null;
        target.tvFrientname10 = null;
        target.etFrientname10 = null;
        target.tvFrienphone10 = null;
        target.etFrientphone10 = null;
        target.tvFrienidcart10 = null;
        target.etFrienidcart10 = null;
        target.tvFrient11 = null;
        target.tvFrientname11 = null;
        target.etFrientname11 = null;
        target.tvFrienphone11 = null;
        target.etFrientphone11 = null;
        target.tvFrienidcart11 = null;
        target.etFrienidcart11 = null;
        target.tvFrient12 = null;
        target.tvFrientname12 = null;
        target.etFrientname12 = null;
        target.tvFrienphone12 = null;
        target.etFrientphone12 = null;
        target.tvFrienidcart12 = null;
        target.etFrienidcart12 = null;
        target.tvFrient13 = null;
        target.tvFrientname13 = null;
        target.etFrientname13 = null;
        target.tvFrienphone13 = null;
        target.etFrientphone13 = null;
        target.tvFrienidcart13 = null;
        target.etFrienidcart13 = null;
        target.tvFrient14 = null;
        target.tvFrientname14 = null;
        target.etFrientname14 = null;
        target.tvFrienphone14 = null;
        target.etFrientphone14 = null;
        target.tvFrienidcart14 = null;
        target.etFrienidcart14 = null;
        target.tvFrient15 = null;
        target.tvFrientname15 = null;
        target.etFrientname15 = null;
        target.tvFrienphone15 = null;
        target.etFrientphone15 = null;
        target.tvFrienidcart15 = null;
        target.etFrienidcart15 = null;
        target.tvFrient16 = null;
        target.tvFrientname16 = null;
        target.etFrientname16 = null;
        target.tvFrienphone16 = null;
        target.etFrientphone16 = null;
        target.tvFrienidcart16 = null;
        target.etFrienidcart16 = null;
        target.tvFrient17 = null;
        target.tvFrientname17 = null;
        target.etFrientname17 = null;
        target.tvFrienphone17 = null;
        target.etFrientphone17 = null;
        target.tvFrienidcart17 = null;
        target.etFrienidcart17 = null;
        target.tvFrient18 = null;
        target.tvFrientname18 = null;
        target.etFrientname18 = null;
        target.tvFrienphone18 = null;
        target.etFrientphone18 = null;
        target.tvFrienidcart18 = null;
        target.etFrienidcart18 = null;
        // Row 19 is the last numbered row cleared, matching the last row inject binds.
        target.tvFrient19 = null;
        target.tvFrientname19 = null;
        target.etFrientname19 = null;
        target.tvFrienphone19 = null;
        target.etFrientphone19 = null;
        target.tvFrienidcart19 = null;
        target.etFrienidcart19 = null;
        // The unsuffixed name, phone, address and price fields, all cleared in inject's order.
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etAddress = null;
        target.tvPrice = null;
        // The 19 containers ll_team2 through ll_team20. They are cleared last, matching their
        // position at the end of inject.
        target.llTeam2 = null;
        target.llTeam3 = null;
        target.llTeam4 = null;
        target.llTeam5 = null;
        target.llTeam6 = null;
        target.llTeam7 = null;
        target.llTeam8 = null;
        target.llTeam9 = null;
        target.llTeam10 = null;
        target.llTeam11 = null;
        target.llTeam12 = null;
        target.llTeam13 = null;
        target.llTeam14 = null;
        target.llTeam15 = null;
        target.llTeam16 = null;
        target.llTeam17 = null;
        target.llTeam18 = null;
        target.llTeam19 = null;
        // Last field; after this line, none of the 167 fields holds a view.
        target.llTeam20 = null;
    }
}
