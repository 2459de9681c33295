// Stand-in for the China Mobile one-tap login SDK's GenAuthThemeConfig (not served here): the
// auth page's looks. The stand-in shows no auth page, so the values are only kept.
package com.cmic.gen.sdk.view;

/**
 * Every Builder setter writes into one config made when the Builder is constructed, and build
 * hands back that same object, so setting values after build changes configs already handed out.
 */
public class GenAuthThemeConfig {

    String logBtnText;
    String checkedImgPath;
    String uncheckedImgPath;
    int checkBoxWidth;
    int checkBoxHeight;
    String[] privacyAlignment;
    int numberSize;
    boolean numberBold;
    boolean privacyState;
    int privacyTextSize;
    int privacyTextColor1;
    int privacyTextColor2;
    boolean privacyTextGravityCenter;
    boolean privacyTextBold;

    private GenAuthThemeConfig() {
    }

    public static class Builder {
        private final GenAuthThemeConfig config = new GenAuthThemeConfig();

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedImgPath, String uncheckedImgPath, int width, int height) {
            config.checkedImgPath = checkedImgPath;
            config.uncheckedImgPath = uncheckedImgPath;
            config.checkBoxWidth = width;
            config.checkBoxHeight = height;
            return this;
        }

        public Builder setPrivacyAlignment(String privacy, String clauseName1, String clauseUrl1, String clauseName2,
                                           String clauseUrl2, String clauseName3, String clauseUrl3,
                                           String clauseName4, String clauseUrl4) {
            config.privacyAlignment = new String[]{privacy, clauseName1, clauseUrl1, clauseName2, clauseUrl2,
                    clauseName3, clauseUrl3, clauseName4, clauseUrl4};
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            config.numberSize = size;
            config.numberBold = bold;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyText(int size, int color1, int color2, boolean gravityCenter, boolean bold) {
            config.privacyTextSize = size;
            config.privacyTextColor1 = color1;
            config.privacyTextColor2 = color2;
            config.privacyTextGravityCenter = gravityCenter;
            config.privacyTextBold = bold;
            return this;
        }

        public GenAuthThemeConfig build() {
            return config;
        }
    }
}
