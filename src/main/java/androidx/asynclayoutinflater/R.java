package androidx.asynclayoutinflater;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968663;
        public static int font = 2130969335;
        public static int fontProviderAuthority = 2130969338;
        public static int fontProviderCerts = 2130969339;
        public static int fontProviderFetchStrategy = 2130969341;
        public static int fontProviderFetchTimeout = 2130969342;
        public static int fontProviderPackage = 2130969343;
        public static int fontProviderQuery = 2130969344;
        public static int fontStyle = 2130969346;
        public static int fontVariationSettings = 2130969347;
        public static int fontWeight = 2130969348;
        public static int ttcIndex = 2130970213;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100727;
        public static int notification_icon_bg_color = 2131100728;
        public static int ripple_material_light = 2131100798;
        public static int secondary_text_default_material_light = 2131100818;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165331;
        public static int compat_button_inset_vertical_material = 2131165332;
        public static int compat_button_padding_horizontal_material = 2131165333;
        public static int compat_button_padding_vertical_material = 2131165334;
        public static int compat_control_corner_material = 2131165335;
        public static int compat_notification_large_icon_max_height = 2131165336;
        public static int compat_notification_large_icon_max_width = 2131165337;
        public static int notification_action_icon_size = 2131166218;
        public static int notification_action_text_size = 2131166219;
        public static int notification_big_circle_margin = 2131166220;
        public static int notification_content_margin_start = 2131166221;
        public static int notification_large_icon_height = 2131166222;
        public static int notification_large_icon_width = 2131166223;
        public static int notification_main_column_padding_top = 2131166226;
        public static int notification_media_narrow_margin = 2131166227;
        public static int notification_right_icon_size = 2131166228;
        public static int notification_right_side_padding_top = 2131166229;
        public static int notification_small_icon_background_padding = 2131166230;
        public static int notification_small_icon_size_as_large = 2131166231;
        public static int notification_subtext_size = 2131166232;
        public static int notification_top_pad = 2131166233;
        public static int notification_top_pad_large_text = 2131166234;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131233399;
        public static int notification_bg = 2131233400;
        public static int notification_bg_low = 2131233401;
        public static int notification_bg_low_normal = 2131233402;
        public static int notification_bg_low_pressed = 2131233403;
        public static int notification_bg_normal = 2131233404;
        public static int notification_bg_normal_pressed = 2131233405;
        public static int notification_icon_background = 2131233406;
        public static int notification_template_icon_bg = 2131233409;
        public static int notification_template_icon_low_bg = 2131233410;
        public static int notification_tile_bg = 2131233411;
        public static int notify_panel_notification_icon_bg = 2131233412;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361866;
        public static int action_divider = 2131361868;
        public static int action_image = 2131361869;
        public static int action_text = 2131361877;
        public static int actions = 2131361878;
        public static int async = 2131361929;
        public static int blocking = 2131361971;
        public static int chronometer = 2131362128;
        public static int forever = 2131362483;
        public static int icon = 2131362544;
        public static int icon_group = 2131362547;
        public static int info = 2131362583;
        public static int italic = 2131362590;
        public static int line1 = 2131362959;
        public static int line3 = 2131362961;
        public static int normal = 2131363363;
        public static int notification_background = 2131363365;
        public static int notification_main_column = 2131363366;
        public static int notification_main_column_container = 2131363367;
        public static int right_icon = 2131363524;
        public static int right_side = 2131363526;
        public static int tag_transition_group = 2131363769;
        public static int tag_unhandled_key_event_manager = 2131363770;
        public static int tag_unhandled_key_listeners = 2131363771;
        public static int text = 2131363780;
        public static int text2 = 2131363781;
        public static int time = 2131363802;
        public static int title = 2131363803;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427418;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558988;
        public static int notification_action_tombstone = 2131558989;
        public static int notification_template_custom_big = 2131558997;
        public static int notification_template_icon_group = 2131558998;
        public static int notification_template_part_chronometer = 2131559002;
        public static int notification_template_part_time = 2131559003;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132018825;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083257;
        public static int TextAppearance_Compat_Notification_Info = 2132083258;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083260;
        public static int TextAppearance_Compat_Notification_Time = 2132083263;
        public static int TextAppearance_Compat_Notification_Title = 2132083265;
        public static int Widget_Compat_NotificationActionContainer = 2132083656;
        public static int Widget_Compat_NotificationActionText = 2132083657;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968663, 2130969457};
        public static int[] FontFamily = {2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969335, 2130969346, 2130969347, 2130969348, 2130970213};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
