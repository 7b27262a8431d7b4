/*
 * Re-exports view ids from R so code in this package can name views without importing R, each
 * constant copying the R field of the same name. The list is in ASCII order, so capitalised names
 * sort before every lowercase one.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * View ids, re-exported from R one per name. R's fields are constants, so they serve @BindView too.
 */
public final class ViewIds {

    /**
     * TextInputEditText and TextInputLayout differ from textInputEditText and textInputLayout only
     * in the case of the first letter; they are separate R ids, and using the wrong one finds a
     * different view or none.
     */
    public static final int TextInputEditText = R.id.TextInputEditText;
    public static final int TextInputLayout = R.id.TextInputLayout;
    public static final int aboutTv = R.id.aboutTv;
    public static final int app_bar_search = R.id.app_bar_search;
    public static final int backIv = R.id.backIv;
    public static final int bar = R.id.bar;
    public static final int button1 = R.id.button1;
    public static final int button2 = R.id.button2;
    /**
     * car_item_1 to car_item_6 are six separate ids, not a range: nothing guarantees their values
     * are consecutive, so code must not derive one from another by adding an offset.
     */
    public static final int car_item_1 = R.id.car_item_1;
    public static final int car_item_2 = R.id.car_item_2;
    public static final int car_item_3 = R.id.car_item_3;
    public static final int car_item_4 = R.id.car_item_4;
    public static final int car_item_5 = R.id.car_item_5;
    public static final int car_item_6 = R.id.car_item_6;
    public static final int card = R.id.card;
    public static final int cardview1 = R.id.cardview1;
    public static final int commit_feed = R.id.commit_feed;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int copy = R.id.copy;
    public static final int dialog_input_text = R.id.dialog_input_text;
    public static final int edittext1 = R.id.edittext1;
    public static final int fab = R.id.fab;
    public static final int feed_back_layout_1 = R.id.feed_back_layout_1;
    public static final int feed_back_layout_2 = R.id.feed_back_layout_2;
    public static final int feedback_tv = R.id.feedback_tv;
    public static final int fuzhi = R.id.fuzhi;
    public static final int gqzq_home_setting = R.id.gqzq_home_setting;
    public static final int imageView = R.id.imageView;
    public static final int img_icon = R.id.img_icon;
    public static final int include_title = R.id.include_title;
    public static final int input_feed_back = R.id.input_feed_back;
    public static final int leftBack = R.id.leftBack;
    public static final int levelView = R.id.levelView;
    public static final int linear1 = R.id.linear1;
    public static final int lj = R.id.lj;
    public static final int logo = R.id.logo;
    public static final int m = R.id.m;
    /**
     * main_select_img_1 to 3 and main_select_tab_1 to 3 match only by their digit; nothing here
     * ties an image to its tab beyond the name.
     */
    public static final int main_select_img_1 = R.id.main_select_img_1;
    public static final int main_select_img_2 = R.id.main_select_img_2;
    public static final int main_select_img_3 = R.id.main_select_img_3;
    public static final int main_select_tab_1 = R.id.main_select_tab_1;
    public static final int main_select_tab_2 = R.id.main_select_tab_2;
    public static final int main_select_tab_3 = R.id.main_select_tab_3;
    public static final int muyu_layout = R.id.muyu_layout;
    /**
     * name, name2 and nameTv are three different ids; name2 sorts before nameTv because digits
     * come before letters in ASCII.
     */
    public static final int name = R.id.name;
    public static final int name2 = R.id.name2;
    public static final int nameTv = R.id.nameTv;
    public static final int packagename = R.id.packagename;
    public static final int pic_item_1 = R.id.pic_item_1;
    public static final int protocol_agree = R.id.protocol_agree;
    public static final int protocol_cancel = R.id.protocol_cancel;
    public static final int protocol_content = R.id.protocol_content;
    public static final int provcyTv = R.id.provcyTv;
    public static final int qr_code_layout = R.id.qr_code_layout;
    public static final int root = R.id.root;
    public static final int rulerView = R.id.rulerView;
    public static final int rv = R.id.rv;
    public static final int search_ad_layout = R.id.search_ad_layout;
    public static final int shibie = R.id.shibie;
    public static final int size = R.id.size;
    public static final int song = R.id.song;
    /**
     * These lowercase twins of the ids at the top of the list point at their own R fields.
     */
    public static final int textInputEditText = R.id.textInputEditText;
    public static final int textInputLayout = R.id.textInputLayout;
    public static final int textView = R.id.textView;
    public static final int title_tv = R.id.title_tv;
    public static final int toolbar = R.id.toolbar;
    public static final int tp1 = R.id.tp1;
    public static final int tvv_horz = R.id.tvv_horz;
    public static final int tvv_vertical = R.id.tvv_vertical;
    public static final int userTv = R.id.userTv;
    public static final int versionTv = R.id.versionTv;

    /**
     * Private, so no instance is ever made; the class only holds constants.
     */
    private ViewIds() {
    }
}
