package com.example.jnisample.ii;

public final class R {

    private R() { }

    /**
     * String resource ids.
     */
    public static final class string {
        private string() { }

        public static final int app_name = 2131689650;
    }
}
