package com.mobile.niklogger;

public final class R {
    private R() {}

    public static final class color {
        public static final int background_main=0x7f05001f;
        public static final int black=0x7f050022;
        public static final int category=0x7f05002f;
        public static final int color_item_no_received_device=0x7f050030;
        public static final int color_item_received_device=0x7f050031;
        public static final int color_main_text=0x7f050032;
        public static final int device_list=0x7f050059;
        public static final int green_for_name=0x7f050062;
        public static final int green_light_list_item=0x7f050063;
        public static final int green_list_item=0x7f050064;
        public static final int list_addition=0x7f050067;
        public static final int list_main=0x7f050068;
        public static final int point_list=0x7f050251;
        public static final int primary=0x7f050252;
        public static final int primary_variant=0x7f05025b;
        public static final int purple_200=0x7f05025c;
        public static final int purple_500=0x7f05025d;
        public static final int purple_700=0x7f05025e;
        public static final int secondary=0x7f050261;
        public static final int secondary_variant=0x7f050266;
        public static final int teal_200=0x7f05026d;
        public static final int teal_700=0x7f05026e;
        public static final int title_featured=0x7f05026f;
        public static final int top=0x7f050272;
        public static final int white=0x7f050273;
        public static final int yellow=0x7f050274;
        public static final int yellow_light=0x7f050275;
        public static final int yellow_light_list_item=0x7f050276;
        private color() {}
    }

    public static final class dimen {
        public static final int card_device_corner_radius=0x7f060052;
        public static final int card_view_device_margin_bottom=0x7f060053;
        public static final int card_view_device_margin_end=0x7f060054;
        public static final int card_view_device_margin_start=0x7f060055;
        public static final int card_view_device_margin_top=0x7f060056;
        public static final int card_view_group_margin_bottom=0x7f060057;
        public static final int card_view_group_margin_end=0x7f060058;
        public static final int card_view_group_margin_start=0x7f060059;
        public static final int card_view_group_margin_top=0x7f06005a;
        public static final int item_group_text_margin=0x7f0600a3;
        public static final int text_device_details_margin_bottom=0x7f06026e;
        public static final int text_device_details_margin_common=0x7f06026f;
        public static final int text_device_details_margin_end=0x7f060270;
        public static final int text_device_details_margin_start=0x7f060271;
        public static final int text_device_details_margin_top=0x7f060272;
        public static final int text_margin_in_card_view_large=0x7f060273;
        public static final int text_margin_in_card_view_small=0x7f060274;
        public static final int text_size_common_device_info=0x7f060275;
        public static final int text_size_group_name=0x7f060276;
        public static final int text_size_main_device_info=0x7f060277;
        public static final int text_type_meter_margin_start=0x7f060278;
        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_baseline_add_circle_24=0x7f070081;
        public static final int ic_baseline_arrow_drop_down=0x7f070082;
        public static final int ic_baseline_chevron_right_24=0x7f070083;
        public static final int ic_baseline_delete_forever_24=0x7f070084;
        public static final int ic_baseline_edit_24=0x7f070085;
        public static final int ic_baseline_error=0x7f070086;
        public static final int ic_baseline_gps_fixed_24=0x7f070087;
        public static final int ic_baseline_map_24=0x7f070088;
        public static final int ic_baseline_menu_24=0x7f070089;
        public static final int ic_baseline_more_horiz_24=0x7f07008a;
        public static final int ic_baseline_more_vert_24=0x7f07008b;
        public static final int ic_baseline_person_outline_24=0x7f07008c;
        public static final int ic_baseline_place_24=0x7f07008d;
        public static final int ic_baseline_play_arrow_24=0x7f07008e;
        public static final int ic_baseline_play_circle_filled_24=0x7f07008f;
        public static final int ic_baseline_settings_24=0x7f070090;
        public static final int ic_baseline_stop_24=0x7f070091;
        public static final int ic_baseline_stop_circle_24=0x7f070092;
        public static final int ic_launcher_background=0x7f070095;
        public static final int ic_launcher_foreground=0x7f070096;
        public static final int signal_rssi_0_bar=0x7f0700e2;
        public static final int signal_rssi_1_bar=0x7f0700e3;
        public static final int signal_rssi_2_bar=0x7f0700e4;
        public static final int signal_rssi_3_bar=0x7f0700e5;
        public static final int signal_rssi_4_bar=0x7f0700e6;
        private drawable() {}
    }

    public static final class id {
        public static final int action_add_point=0x7f080033;
        public static final int action_add_route=0x7f080034;
        public static final int action_clear_all_device_info=0x7f08003c;
        public static final int action_move_to_point=0x7f080046;
        public static final int action_play=0x7f080047;
        public static final int action_pointListFragment_to_deviceListFragment=0x7f080048;
        public static final int action_routeListFragment_to_pointListFragment=0x7f080049;
        public static final int action_send_to_server=0x7f08004a;
        public static final int action_splashFragment_to_tabsFragment=0x7f08004b;
        public static final int barrier=0x7f080061;
        public static final int bottom_nav=0x7f080068;
        public static final int bottom_tab=0x7f080069;
        public static final int card_view_device=0x7f080072;
        public static final int card_view_route=0x7f080073;
        public static final int delete_image_button=0x7f08009c;
        public static final int deviceListFragment=0x7f0800a4;
        public static final int device_list_recycler_view=0x7f0800a5;
        public static final int edit_image_button=0x7f0800bb;
        public static final int edit_text_name_of=0x7f0800bd;
        public static final int error_container=0x7f0800c4;
        public static final int fragment_route_list=0x7f0800d7;
        public static final int image_error=0x7f0800ef;
        public static final int image_signal_rssi=0x7f0800f0;
        public static final int line_divide=0x7f080102;
        public static final int loadingIndicator=0x7f080106;
        public static final int main_activity=0x7f080109;
        public static final int main_nav_graph=0x7f08010a;
        public static final int map_nav_graph=0x7f08010b;
        public static final int nav_host_fragment=0x7f080146;
        public static final int next_image_view_button=0x7f080152;
        public static final int pleaseWaitTextView=0x7f08016d;
        public static final int pointListFragment=0x7f08016e;
        public static final int point_list_recycler_view=0x7f08016f;
        public static final int profileFragment=0x7f080173;
        public static final int profile_nav_graph=0x7f080174;
        public static final int progress_bar=0x7f080175;
        public static final int routeListFragment=0x7f080181;
        public static final int route_list_recycler_view=0x7f080182;
        public static final int settingsFragment=0x7f08019c;
        public static final int settings_nav_graph=0x7f08019d;
        public static final int splashFragment=0x7f0801b1;
        public static final int tab_nav_graph=0x7f0801c8;
        public static final int tabsFragment=0x7f0801c9;
        public static final int tabs_container=0x7f0801ca;
        public static final int textView=0x7f0801df;
        public static final int text_count_devices=0x7f0801e0;
        public static final int text_device_error=0x7f0801e1;
        public static final int text_device_manufacture=0x7f0801e2;
        public static final int text_device_number=0x7f0801e3;
        public static final int text_device_rssi=0x7f0801e4;
        public static final int text_device_serial_number=0x7f0801e5;
        public static final int text_device_type=0x7f0801e6;
        public static final int text_device_version=0x7f0801e7;
        public static final int text_header=0x7f0801e8;
        public static final int text_manufacture_name=0x7f0801ec;
        public static final int text_name_point=0x7f0801ed;
        public static final int text_type_meter=0x7f0801ee;
        public static final int try_again_button=0x7f080205;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main=0x7f0b001c;
        public static final int dialog_device_details=0x7f0b002d;
        public static final int dialog_set_name_of=0x7f0b002e;
        public static final int fragment_device_list=0x7f0b002f;
        public static final int fragment_point_list=0x7f0b0030;
        public static final int fragment_profile=0x7f0b0031;
        public static final int fragment_route_list=0x7f0b0032;
        public static final int fragment_settings=0x7f0b0033;
        public static final int fragment_splash=0x7f0b0034;
        public static final int fragment_tabs=0x7f0b0035;
        public static final int item_device_list=0x7f0b0036;
        public static final int item_point_list=0x7f0b0037;
        public static final int item_route_list=0x7f0b0038;
        public static final int part_result=0x7f0b006f;
        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu=0x7f0d0000;
        public static final int menu_more=0x7f0d0001;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0e0000;
        public static final int ic_launcher_nik=0x7f0e0001;
        public static final int ic_launcher_nik_background=0x7f0e0002;
        public static final int ic_launcher_nik_foreground=0x7f0e0003;
        public static final int ic_launcher_nik_round=0x7f0e0004;
        public static final int ic_launcher_round=0x7f0e0005;
        private mipmap() {}
    }

    public static final class navigation {
        public static final int main_nav_graph=0x7f0f0000;
        public static final int map_nav_graph=0x7f0f0001;
        public static final int profile_nav_graph=0x7f0f0002;
        public static final int settings_nav_graph=0x7f0f0003;
        public static final int tab_nav_graph=0x7f0f0004;
        private navigation() {}
    }

    public static final class string {
        public static final int app_name=0x7f11001c;
        public static final int channel_description=0x7f110024;
        public static final int channel_name=0x7f110025;
        public static final int delete_device=0x7f11002a;
        public static final int delete_entry_dialog_text=0x7f11002b;
        public static final int delete_message_dialog_text=0x7f11002c;
        public static final int delete_point=0x7f11002d;
        public static final int delete_route=0x7f11002e;
        public static final int description_add_new_point=0x7f11002f;
        public static final int description_add_new_route=0x7f110030;
        public static final int description_device_error=0x7f110031;
        public static final int description_rssi_signal=0x7f110032;
        public static final int details_of_point=0x7f110033;
        public static final int details_of_route=0x7f110034;
        public static final int dialog_action_confirm=0x7f110035;
        public static final int dialog_cancel=0x7f110036;
        public static final int dialog_confirm=0x7f110037;
        public static final int dialog_device_details=0x7f110038;
        public static final int dialog_edit_point_name=0x7f110039;
        public static final int dialog_edit_route_name=0x7f11003a;
        public static final int dialog_point_list=0x7f11003b;
        public static final int dialog_set_point_name=0x7f11003c;
        public static final int dialog_set_route_name=0x7f11003d;
        public static final int edit_point=0x7f11003e;
        public static final int edit_route=0x7f11003f;
        public static final int empty_name=0x7f110040;
        public static final int error_please_try_again=0x7f110043;
        public static final int fail_result_action_connect_surfer=0x7f110047;
        public static final int fail_result_action_disconnect_surfer=0x7f110048;
        public static final int fail_result_action_start_listening_surfer=0x7f110049;
        public static final int fail_result_action_stop_listening_surfer=0x7f11004a;
        public static final int hint_dialog_set_name=0x7f11004c;
        public static final int incorrect_name_of_point=0x7f11004e;
        public static final int incorrect_name_of_route=0x7f11004f;
        public static final int internet_connection_error=0x7f110050;
        public static final int menu_action_clear_all_device_info=0x7f110071;
        public static final int menu_action_send_to_server=0x7f110072;
        public static final int menu_action_start_stop=0x7f110073;
        public static final int permission_fail=0x7f1100b3;
        public static final int please_wait=0x7f1100b4;
        public static final int point_finished=0x7f1100b5;
        public static final int point_name_by_default=0x7f1100b6;
        public static final int popup_delete_item=0x7f1100b7;
        public static final int popup_edit_item=0x7f1100b8;
        public static final int result_action_clear_data=0x7f1100b9;
        public static final int result_action_start_listening_surfer=0x7f1100ba;
        public static final int result_action_stop_listening_surfer=0x7f1100bb;
        public static final int route_already_active=0x7f1100bc;
        public static final int tab_map=0x7f1100bf;
        public static final int tab_profile=0x7f1100c0;
        public static final int tab_settings=0x7f1100c1;
        public static final int text_manufacture_example=0x7f1100c2;
        public static final int text_point_example=0x7f1100c3;
        public static final int text_route_example=0x7f1100c4;
        public static final int text_serial_number_example=0x7f1100c5;
        public static final int text_total_count_example=0x7f1100c6;
        public static final int text_try_again=0x7f1100c7;
        public static final int text_type_meter_example=0x7f1100c8;
        public static final int upload_data_to_server=0x7f1100c9;
        private string() {}
    }

    public static final class style {
        public static final int GreenTextNameItem=0x7f120111;
        public static final int Theme_NikLogger=0x7f120249;
        private style() {}
    }

    public static final class xml {
        public static final int device_filter=0x7f140000;
        public static final int network_security_config=0x7f140001;
        private xml() {}
    }

}
