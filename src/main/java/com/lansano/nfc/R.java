package com.lansano.nfc;

public final class R {
    private R() {}

    public static final class menu {
        public static final int main = 2131558400;
        public static final int write_nfc = 2131558401;

        private menu() {}
    }

    public static final class string {
        public static final int action_settings = 2131689639;
        public static final int app_name = 2131689650;
        public static final int hello_world = 2131689708;
        public static final int register_ssid_digits = 2131689880;
        public static final int t_txt = 2131689944;
        public static final int title_activity_write_all = 2131689993;
        public static final int title_activity_write_nfc = 2131689994;

        private string() {}
    }

    public static final class drawable {
        public static final int ic_launcher = 2131165371;

        private drawable() {}
    }

    public static final class xml {
        public static final int nfc_tech_filter = 2131886082;

        private xml() {}
    }

    public static final class layout {
        public static final int activity_main = 2131492917;
        public static final int activity_write_all = 2131492946;
        public static final int activity_write_nfc = 2131492947;
        public static final int write_nfc_dialog = 2131493021;

        private layout() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;

        private dimen() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755013;
        public static final int AppTheme = 2131755014;

        private style() {}
    }

    public static final class id {
        public static final int action_settings = 2131296314;
        public static final int b_WriteNfc = 2131296348;
        public static final int b_WriteNfc2 = 2131296349;
        public static final int b_clearAll = 2131296350;
        public static final int b_clearTag = 2131296351;
        public static final int dialogButton = 2131296428;
        public static final int dialogTextMessage = 2131296429;
        public static final int dialogWriteNfc = 2131296430;
        public static final int editTextPKG = 2131296461;
        public static final int editTextPassword = 2131296462;
        public static final int editTextPassword2 = 2131296463;
        public static final int editTextPrinter = 2131296464;
        public static final int editTextSSID = 2131296465;
        public static final int editTextSSID2 = 2131296466;
        public static final int linearLayout1 = 2131296594;
        public static final int listViewInfo = 2131296596;
        public static final int textView1 = 2131296838;

        private id() {}
    }
}
