/*
 * Holds the integer identifiers used to look up the app's strings, layouts, colors, drawables,
 * dimensions, views and custom attributes, with one nested holder class for each kind. There is no
 * logic here; callers read a constant and pass it to whatever lookup takes an id. Styleable links
 * the groups: its two arrays list attribute ids from AttrIds, and its index constants give each
 * attribute's position in those arrays, so an array and its indexes must change together. Some
 * fields get their value in the declaration and others in a static initializer, and the compiler
 * treats the two kinds differently.
 */
package com.jaltato.customview;

/**
 * Has only static members, so callers reach every id through the nested class name, such as
 * AppResourceIds.StringIds.app_name.
 */
public final class AppResourceIds {
    /**
     * String ids, mostly for the header and footer hint and time texts with the rll_ prefix;
     * app_name is the one exception.
     */
    public static final class StringIds {
        /**
         * Set in its declaration, so it is a compile-time constant: the compiler copies the number
         * into any class that reads it, and it can be used as a switch case label.
         */
        public static final int app_name = 2131296289;

        /**
         * Blank final whose value comes only from the static block below, so unlike app_name it is
         * not a compile-time constant, cannot be a switch case label, and is read from this class
         * at run time.
         */
        public static final int rll_footer_hint_loading;

        public static final int rll_footer_hint_normal;

        public static final int rll_footer_hint_ready;

        public static final int rll_footer_no_more_data;

        public static final int rll_header_hint_loading;

        public static final int rll_header_hint_normal;

        public static final int rll_header_hint_ready;

        public static final int rll_header_last_time;

        public static final int rll_header_time_days;

        public static final int rll_header_time_hours;

        public static final int rll_header_time_justnow;

        public static final int rll_header_time_minutes;

        static {
            // Each blank final in this holder must be assigned exactly once here, or the class
            // will not compile; the values run consecutively from 2131296315 to 2131296326 in the
            // declared order.
            rll_footer_hint_loading = 2131296315;
            rll_footer_hint_normal = 2131296316;
            rll_footer_hint_ready = 2131296317;
            rll_footer_no_more_data = 2131296318;
            rll_header_hint_loading = 2131296319;
            rll_header_hint_normal = 2131296320;
            rll_header_hint_ready = 2131296321;
            rll_header_last_time = 2131296322;
            rll_header_time_days = 2131296323;
            rll_header_time_hours = 2131296324;
            rll_header_time_justnow = 2131296325;
            rll_header_time_minutes = 2131296326;
        }
    }

    /**
     * Ids of the two rll header and footer layouts; as in the string group, both are assigned in
     * the static block rather than at declaration.
     */
    public static final class LayoutIds {
        public static final int rll_footer_view;
        public static final int rll_header_view;

        static {
            rll_footer_view = 2130968852;
            rll_header_view = 2130968853;
        }
    }

    /**
     * Color ids whose names resemble the rll_bg and rll_textcolor attributes in AttrIds, but they
     * are different numbers, so a color id must not be used where an attribute id is expected.
     */
    public static final class ColorIds {
        public static final int rll_layout_bg_color;
        public static final int rll_text_color;

        static {
            rll_layout_bg_color = 2131492945;
            rll_text_color = 2131492946;
        }
    }

    /**
     * Drawable ids; AttrIds also has a field named rll_arrow with a different number, so the two
     * same-named constants cannot be swapped.
     */
    public static final class DrawableIds {
        public static final int rll_arrow;
        public static final int rll_progress;

        static {
            rll_arrow = 2130837849;
            rll_progress = 2130837850;
        }
    }

    /**
     * Dimension ids for header and footer sizes and margins, plus one item_touch_helper entry.
     */
    public static final class DimenIds {
        /**
         * The only field in this holder set at its declaration, and so the only one here the
         * compiler inlines into callers.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame
                = 2131230836;

        public static final int rll_footer_content_margin;

        public static final int rll_footer_height;

        public static final int rll_footer_progress_size;

        public static final int rll_footer_title_size;

        public static final int rll_header_arrow_height;

        public static final int rll_header_arrow_width;

        public static final int rll_header_content_margin;

        public static final int rll_header_height;

        public static final int rll_header_progress_size;

        public static final int rll_header_subtitle_size;

        public static final int rll_header_title_size;

        static {
            // Values go up by one from 2131230848 to 2131230858 in declaration order, one for each
            // blank final above.
            rll_footer_content_margin = 2131230848;
            rll_footer_height = 2131230849;
            rll_footer_progress_size = 2131230850;
            rll_footer_title_size = 2131230851;
            rll_header_arrow_height = 2131230852;
            rll_header_arrow_width = 2131230853;
            rll_header_content_margin = 2131230854;
            rll_header_height = 2131230855;
            rll_header_progress_size = 2131230856;
            rll_header_subtitle_size = 2131230857;
            rll_header_title_size = 2131230858;
        }
    }

    /**
     * View ids for the child views of the header and footer, plus one item_touch_helper id.
     */
    public static final class ViewIds {
        /**
         * Set at declaration while its header siblings are set in the static block below, so it is
         * the only header view id that is a compile-time constant.
         */
        public static final int header_ll_content = 2131559496;

        public static final int item_touch_helper_previous_elevation
                = 2131558412;

        public static final int footer_fl_root;

        public static final int footer_ll_content;

        public static final int footer_pb;

        public static final int footer_tv_title;

        public static final int header_iv_arrow;

        public static final int header_ll_root;

        public static final int header_pb_arrow;

        public static final int header_rl_content;

        public static final int header_rl_left;

        public static final int header_tv_time;

        public static final int header_tv_tip_time;

        public static final int header_tv_title;

        static {
            // These twelve values and header_ll_content's 2131559501 fill 2131559490 through
            // 2131559502 with no gaps or repeats, so no two header or footer views share an id.
            // Assignment order here does not follow numeric order.
            footer_fl_root = 2131559490;
            footer_ll_content = 2131559491;
            footer_pb = 2131559492;
            footer_tv_title = 2131559493;
            header_iv_arrow = 2131559501;
            header_ll_root = 2131559494;
            header_pb_arrow = 2131559502;
            header_rl_content = 2131559495;
            header_rl_left = 2131559500;
            header_tv_time = 2131559499;
            header_tv_tip_time = 2131559498;
            header_tv_title = 2131559497;
        }
    }

    /**
     * Pairs each attribute array with index constants. A constant named Array_attr holds the
     * position of that attribute's id inside Array, so a value read back by position from a result
     * built with that array is found through the constant.
     */
    public static final class Styleable {
        /**
         * The RecyclerView indexes are set at declaration and so are compile-time constants,
         * unlike the RefreshLoadMoreLayout indexes assigned in the static block.
         */
        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_layoutManager = 1;

        /**
         * Declared out of numeric order: reverseLayout is 3 and spanCount is 2 because the
         * RecyclerView array lists spanCount first. The index follows the array, not the order of
         * declarations.
         */
        public static final int RecyclerView_reverseLayout = 3;

        public static final int RecyclerView_spanCount = 2;

        public static final int RecyclerView_stackFromEnd = 4;

        static {
            // Assigns fields declared further down. Java allows a blank final to be the target of
            // a simple assignment before its declaration, but reading one by simple name here
            // would not compile.
            RefreshLoadMoreLayout_rll_arrow = 3;
            RefreshLoadMoreLayout_rll_bg = 0;
            RefreshLoadMoreLayout_rll_footer_content_margin
                    = 19;
            RefreshLoadMoreLayout_rll_footer_height
                    = 27;
            RefreshLoadMoreLayout_rll_footer_hint_loading
                    = 25;
            RefreshLoadMoreLayout_rll_footer_hint_normal
                    = 23;
            RefreshLoadMoreLayout_rll_footer_hint_ready
                    = 24;
            RefreshLoadMoreLayout_rll_footer_no_more_data
                    = 26;
            RefreshLoadMoreLayout_rll_footer_progress
                    = 22;
            RefreshLoadMoreLayout_rll_footer_progress_size
                    = 20;
            RefreshLoadMoreLayout_rll_footer_title_size
                    = 21;
            RefreshLoadMoreLayout_rll_header_arrow_height
                    = 6;
            RefreshLoadMoreLayout_rll_header_arrow_width
                    = 5;
            RefreshLoadMoreLayout_rll_header_content_margin
                    = 9;
            // Worked check: counting from rll_bg at 0 in the RefreshLoadMoreLayout array, position
            // 18 holds AttrIds.rll_header_height, right after the four header time entries at 14
            // to 17.
            RefreshLoadMoreLayout_rll_header_height
                    = 18;
            RefreshLoadMoreLayout_rll_header_hint_loading
                    = 12;
            RefreshLoadMoreLayout_rll_header_hint_normal
                    = 10;
            RefreshLoadMoreLayout_rll_header_hint_ready
                    = 11;
            RefreshLoadMoreLayout_rll_header_last_time
                    = 13;
            RefreshLoadMoreLayout_rll_header_progress
                    = 2;
            RefreshLoadMoreLayout_rll_header_progress_size
                    = 4;
            RefreshLoadMoreLayout_rll_header_subtitle_size
                    = 8;
            RefreshLoadMoreLayout_rll_header_time_days
                    = 17;
            RefreshLoadMoreLayout_rll_header_time_hours
                    = 16;
            RefreshLoadMoreLayout_rll_header_time_justnow
                    = 14;
            RefreshLoadMoreLayout_rll_header_time_minutes
                    = 15;
            RefreshLoadMoreLayout_rll_header_title_size
                    = 7;
            // 1 because rll_textcolor is the second array entry after rll_bg; every position from
            // 0 to 27 is used exactly once across these 28 assignments.
            RefreshLoadMoreLayout_rll_textcolor
                    = 1;
        }

        /**
         * Declared after the static block that assigns it; each of these 28 fields is assigned
         * there exactly once.
         */
        public static final int RefreshLoadMoreLayout_rll_arrow;

        public static final int RefreshLoadMoreLayout_rll_bg;

        public static final int RefreshLoadMoreLayout_rll_footer_content_margin;

        public static final int RefreshLoadMoreLayout_rll_footer_height;

        public static final int RefreshLoadMoreLayout_rll_footer_hint_loading;

        public static final int RefreshLoadMoreLayout_rll_footer_hint_normal;

        public static final int RefreshLoadMoreLayout_rll_footer_hint_ready;

        public static final int RefreshLoadMoreLayout_rll_footer_no_more_data;

        public static final int RefreshLoadMoreLayout_rll_footer_progress;

        public static final int RefreshLoadMoreLayout_rll_footer_progress_size;

        public static final int RefreshLoadMoreLayout_rll_footer_title_size;

        public static final int RefreshLoadMoreLayout_rll_header_arrow_height;

        public static final int RefreshLoadMoreLayout_rll_header_arrow_width;

        public static final int RefreshLoadMoreLayout_rll_header_content_margin;

        public static final int RefreshLoadMoreLayout_rll_header_height;

        public static final int RefreshLoadMoreLayout_rll_header_hint_loading;

        public static final int RefreshLoadMoreLayout_rll_header_hint_normal;

        public static final int RefreshLoadMoreLayout_rll_header_hint_ready;

        public static final int RefreshLoadMoreLayout_rll_header_last_time;

        public static final int RefreshLoadMoreLayout_rll_header_progress;

        public static final int RefreshLoadMoreLayout_rll_header_progress_size;

        public static final int RefreshLoadMoreLayout_rll_header_subtitle_size;

        public static final int RefreshLoadMoreLayout_rll_header_time_days;

        public static final int RefreshLoadMoreLayout_rll_header_time_hours;

        public static final int RefreshLoadMoreLayout_rll_header_time_justnow;

        public static final int RefreshLoadMoreLayout_rll_header_time_minutes;

        public static final int RefreshLoadMoreLayout_rll_header_title_size;

        public static final int RefreshLoadMoreLayout_rll_textcolor;

        /**
         * Each entry's position is its index constant above: the platform's own orientation
         * attribute is at 0, then the four AttrIds entries at 1 to 4. Inserting an entry shifts
         * every later index.
         */
        public static final int[] RecyclerView = {
                android.R.attr.orientation, AttrIds.layoutManager, AttrIds.spanCount, AttrIds.reverseLayout,
                AttrIds.stackFromEnd};

        /**
         * Entries are in ascending AttrIds order, from rll_bg (2130772221) to rll_footer_height
         * (2130772248), and each entry's position equals its index constant. Adding an attribute
         * means inserting it here and renumbering every index constant after it.
         */
        public static final int[] RefreshLoadMoreLayout = {
                AttrIds.rll_bg, AttrIds.rll_textcolor, AttrIds.rll_header_progress, AttrIds.rll_arrow,
                AttrIds.rll_header_progress_size, AttrIds.rll_header_arrow_width, AttrIds.rll_header_arrow_height,
                AttrIds.rll_header_title_size, AttrIds.rll_header_subtitle_size, AttrIds.rll_header_content_margin,
                AttrIds.rll_header_hint_normal, AttrIds.rll_header_hint_ready, AttrIds.rll_header_hint_loading,
                AttrIds.rll_header_last_time, AttrIds.rll_header_time_justnow, AttrIds.rll_header_time_minutes,
                AttrIds.rll_header_time_hours, AttrIds.rll_header_time_days, AttrIds.rll_header_height,
                AttrIds.rll_footer_content_margin, AttrIds.rll_footer_progress_size, AttrIds.rll_footer_title_size,
                AttrIds.rll_footer_progress, AttrIds.rll_footer_hint_normal, AttrIds.rll_footer_hint_ready,
                AttrIds.rll_footer_hint_loading, AttrIds.rll_footer_no_more_data, AttrIds.rll_footer_height};
    }

    /**
     * Attribute ids used by the Styleable arrays; each field is set at declaration, so all are
     * compile-time constants.
     */
    public static final class AttrIds {
        /**
         * The RecyclerView attributes use 2130772217 through 2130772220, just below the rll_
         * attributes, which start at rll_bg.
         */
        public static final int layoutManager = 2130772217;

        public static final int reverseLayout = 2130772219;

        /**
         * This rll_arrow is the attribute id; the drawable with the same name is in DrawableIds
         * under a different number.
         */
        public static final int rll_arrow = 2130772224;

        public static final int rll_bg = 2130772221;

        public static final int rll_footer_content_margin = 2130772240;

        public static final int rll_footer_height = 2130772248;

        public static final int rll_footer_hint_loading = 2130772246;

        public static final int rll_footer_hint_normal = 2130772244;

        public static final int rll_footer_hint_ready = 2130772245;

        public static final int rll_footer_no_more_data = 2130772247;

        public static final int rll_footer_progress = 2130772243;

        public static final int rll_footer_progress_size = 2130772241;

        public static final int rll_footer_title_size = 2130772242;

        public static final int rll_header_arrow_height = 2130772227;

        public static final int rll_header_arrow_width = 2130772226;

        public static final int rll_header_content_margin = 2130772230;

        public static final int rll_header_height = 2130772239;

        public static final int rll_header_hint_loading = 2130772233;

        public static final int rll_header_hint_normal = 2130772231;

        public static final int rll_header_hint_ready = 2130772232;

        public static final int rll_header_last_time = 2130772234;

        public static final int rll_header_progress = 2130772223;

        public static final int rll_header_progress_size = 2130772225;

        public static final int rll_header_subtitle_size = 2130772229;

        public static final int rll_header_time_days = 2130772238;

        public static final int rll_header_time_hours = 2130772237;

        public static final int rll_header_time_justnow = 2130772235;

        public static final int rll_header_time_minutes = 2130772236;

        public static final int rll_header_title_size = 2130772228;

        /**
         * Directly follows rll_bg in value, matching their positions 0 and 1 in the
         * RefreshLoadMoreLayout array.
         */
        public static final int rll_textcolor = 2130772222;

        public static final int spanCount = 2130772218;

        /**
         * Last of the RecyclerView attributes; it is at position 4 in the RecyclerView array,
         * matching RecyclerView_stackFromEnd.
         */
        public static final int stackFromEnd = 2130772220;
    }
}
