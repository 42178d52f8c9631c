package com.telbero.android.app18046;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static int com_braze_handle_push_deep_links_automatically = 0x7f050002;
        public static int com_braze_push_deep_link_back_stack_activity_enabled = 0x7f050003;
        public static int isTabletApp = 0x7f050004;
    }

    public static final class color {
        private color() {}

        public static int primary_dark = 0x7f060100;
    }

    public static final class drawable {
        private drawable() {}

        public static int com_braze_push_large_notification_icon = 0x7f08006c;
        public static int com_braze_push_small_notification_icon = 0x7f08006d;
        public static int ic_launcher = 0x7f0800a5;
        public static int sg_unified_launch_screen_2 = 0x7f0800c5;
        public static int sg_unified_launch_screen_tablet_2 = 0x7f0800c6;
    }

    public static final class id {
        private id() {}

        public static int UnifiedLaunchScreenLayer1 = 0x7f090006;
        public static int UnifiedLaunchScreenLayer2 = 0x7f090007;
        public static int bottomConstraint2 = 0x7f090061;
        public static int ivSplashScreen = 0x7f090136;
        public static int leadingConstraint2 = 0x7f090139;
        public static int topConstraint2 = 0x7f0901bf;
        public static int trailingConstraint2 = 0x7f0901c2;
    }

    public static final class integer {
        private integer() {}

        public static int react_native_dev_server_port = 0x7f0a0005;
    }

    public static final class layout {
        private layout() {}

        public static int sg_splashscreen_container = 0x7f0c0067;
        public static int unified_launch_screen_tablet = 0x7f0c006b;
        public static int unified_splash_screen = 0x7f0c006c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_push_notification_shopping_cart = 0x7f0d0001;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0f001d;
        public static int com_braze_api_key = 0x7f0f0044;
        public static int com_braze_custom_endpoint = 0x7f0f0045;
        public static int default_notification_channel_id = 0x7f0f007e;
        public static int emarsys_application_code = 0x7f0f007f;
        public static int emarsys_merchant_id = 0x7f0f0080;
        public static int gcm_defaultSenderId = 0x7f0f008c;
        public static int google_api_key = 0x7f0f0090;
        public static int google_app_id = 0x7f0f0091;
        public static int google_crash_reporting_api_key = 0x7f0f0092;
        public static int google_storage_bucket = 0x7f0f0093;
        public static int klaviyo_public_api_key = 0x7f0f0097;
        public static int project_id = 0x7f0f00a2;
        public static int react_native_dev_server_ip = 0x7f0f00a4;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f100007;
        public static int SplashScreen_Fullscreen = 0x7f100190;
    }
}
