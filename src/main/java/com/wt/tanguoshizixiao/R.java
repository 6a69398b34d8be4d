package com.wt.tanguoshizixiao;

/* Should not be modified by hand.
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static final int wandou_ads_green_disabled=0x7f010000;
        public static final int wandou_ads_green_normal=0x7f010001;
        public static final int wandou_ads_green_pressed=0x7f010002;
        public static final int wandou_ads_grey_normal=0x7f010003;
        public static final int wandou_ads_grey_pressed=0x7f010004;
        public static final int wandou_font_color_black=0x7f010005;
        public static final int wandou_font_color_white=0x7f010006;
    }

    public static final class dimen {
        private dimen() {}
        public static final int screenshot_height=0x7f020000;
        public static final int screenshot_width=0x7f020001;
        public static final int wallpaper_divider_width=0x7f020002;
    }

    public static final class drawable {
        private drawable() {}
        public static final int bg_explore_actionbar=0x7f030000;
        public static final int bg_explore_bottombar_shadow=0x7f030001;
        public static final int ic_launcher=0x7f030002;
        public static final int wdj_ads_action_button_background=0x7f030003;
        public static final int wdj_ads_card_background_normal=0x7f030004;
        public static final int wdj_ads_card_normal=0x7f030005;
        public static final int wdj_ads_card_pressed=0x7f030006;
        public static final int wdj_ads_close_widget_button_background=0x7f030007;
        public static final int wdj_ads_detail_install_button_background=0x7f030008;
        public static final int wdj_ads_empty_background=0x7f030009;
        public static final int wdj_ads_progress_bar_background=0x7f03000a;
        public static final int wdj_ads_title_back_normal=0x7f03000b;
        public static final int wdj_phoenix_themed_button_background_default=0x7f03000c;
        public static final int wdj_phoenix_themed_button_background_grey=0x7f03000d;
        public static final int wdj_superior_app_icon=0x7f03000e;
    }

    public static final class id {
        private id() {}
        public static final int action_button=0x7f040000;
        public static final int app_detail_action_area=0x7f040001;
        public static final int app_detail_app_sub_title=0x7f040002;
        public static final int app_detail_app_title=0x7f040003;
        public static final int app_detail_description_area=0x7f040004;
        public static final int app_detail_icon=0x7f040005;
        public static final int app_detail_image_gallery=0x7f040006;
        public static final int app_detail_install_button=0x7f040007;
        public static final int app_title_content=0x7f040008;
        public static final int app_widget_close_button=0x7f040009;
        public static final int app_widget_description=0x7f04000a;
        public static final int app_widget_empty_view=0x7f04000b;
        public static final int app_widget_icon=0x7f04000c;
        public static final int app_widget_install_button=0x7f04000d;
        public static final int app_widget_next_button=0x7f04000e;
        public static final int app_widget_sub_title=0x7f04000f;
        public static final int app_widget_title=0x7f040010;
        public static final int badge=0x7f040011;
        public static final int container=0x7f040012;
        public static final int description=0x7f040013;
        public static final int download_progress=0x7f040014;
        public static final int download_speed=0x7f040015;
        public static final int download_status=0x7f040016;
        public static final int empty_view=0x7f040017;
        public static final int icon=0x7f040018;
        public static final int progress=0x7f040019;
        public static final int scroll_gallery=0x7f04001a;
        public static final int sub_title=0x7f04001b;
        public static final int tag=0x7f04001c;
        public static final int tag_key_ads_item_downloading=0x7f04001d;
        public static final int tag_key_ads_item_position=0x7f04001e;
        public static final int title=0x7f04001f;
        public static final int wdj_ads_title_bar=0x7f040020;
        public static final int wdj_ads_widget_view=0x7f040021;
        public static final int wdj_app_widget_container=0x7f040022;
        public static final int wdj_app_widget_content_view=0x7f040023;
        public static final int wdj_apps_list=0x7f040024;
    }

    public static final class layout {
        private layout() {}
        public static final int main=0x7f050000;
        public static final int wdj_activity_app_wall=0x7f050001;
        public static final int wdj_activity_app_widget_container=0x7f050002;
        public static final int wdj_app_item_in_ads_view=0x7f050003;
        public static final int wdj_app_list_view=0x7f050004;
        public static final int wdj_app_widget_view=0x7f050005;
        public static final int wdj_fragment_ads_detail=0x7f050006;
        public static final int wdj_load_more_list_footer=0x7f050007;
    }

    public static final class string {
        private string() {}
        public static final int ads_install_text=0x7f060000;
        public static final int ads_next_text=0x7f060001;
        public static final int app_name=0x7f060002;
        public static final int download_count=0x7f060003;
        public static final int hello=0x7f060004;
        public static final int netop_network_error=0x7f060005;
        public static final int no_result_text=0x7f060006;
    }

    public static final class style {
        private style() {}
        public static final int detail_description=0x7f070000;
    }
}
