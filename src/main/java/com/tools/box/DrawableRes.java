/*
 * Holds integer drawable resource ids as static constants, one per image used by the app. The
 * values climb by one per field in name order, and ic_logo takes the value between
 * ic_launcher_round and icon_setting. Every field except ic_logo is set by a constant expression,
 * so the compiler copies those values into the code that reads them.
 */
package com.tools.box;

public final class DrawableRes {
    public static final int arrow_right = 2131558400;
    public static final int arrow_white_img = 2131558401;
    public static final int bangong_icon = 2131558402;
    public static final int bg = 2131558403;
    public static final int bg_color_icon = 2131558404;
    public static final int bg_img = 2131558405;
    public static final int botany_banner = 2131558406;
    public static final int car_card_icon = 2131558407;
    public static final int car_detection_icon = 2131558408;
    public static final int car_jiance_icon = 2131558409;
    public static final int cliear_iocn = 2131558410;
    public static final int color_search_icon = 2131558411;
    public static final int drawer_icon = 2131558412;
    public static final int eat_icon = 2131558413;
    public static final int gangao_icon = 2131558414;
    public static final int ic_launcher = 2131558415;
    public static final int ic_launcher_round = 2131558416;
    /**
     * Declared without an initializer, so it is not a compile-time constant. Callers read the
     * field at run time instead of getting its value copied into their code.
     */
    public static final int ic_logo;
    public static final int icon_setting = 2131558418;
    public static final int img_muyu = 2131558419;
    public static final int iv_back = 2131558420;
    public static final int jisuanqi_icon = 2131558421;
    public static final int main_tools_iocn = 2131558422;
    public static final int main_tools_true = 2131558423;
    public static final int meimei_topitem_bg = 2131558424;
    public static final int more_icon = 2131558425;
    public static final int muyu_icon = 2131558426;
    public static final int muyu_icon_true = 2131558427;
    public static final int num_shibie_icon = 2131558428;
    public static final int or_code_icon = 2131558429;
    public static final int paomadeng_icon = 2131558430;
    public static final int pic_get_color = 2131558431;
    public static final int pic_quwu_icon = 2131558432;
    public static final int pic_shuiying_icon = 2131558433;
    public static final int pic_yasuo_icon = 2131558434;
    public static final int qr_code_img = 2131558435;
    public static final int quchu_shuiying_banner_img = 2131558436;
    public static final int quwu_img_icon = 2131558437;
    public static final int run_icon = 2131558438;
    public static final int setting_icon = 2131558439;
    public static final int setting_icon_true = 2131558440;
    public static final int shuiyinguanli_icon = 2131558441;
    public static final int splash_img = 2131558442;
    public static final int taiwan_card_icon = 2131558443;
    public static final int text_shibie_icon = 2131558444;
    public static final int top_layout_img = 2131558445;
    public static final int words_banner = 2131558446;
    public static final int xin_icon = 2131558447;
    public static final int yasuo_icon = 2131558448;
    public static final int zhinanzhen_icon = 2131558449;

    static {
        // Runs once when the class is first initialized, and it is the only assignment of this
        // final field.
        ic_logo = 2131558417;
    }
}
