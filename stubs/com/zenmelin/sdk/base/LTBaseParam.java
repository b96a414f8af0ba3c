// Stand-in for the LT SDK's LTBaseParam (the publisher's SDK, not available): the locales the SDK's screens speak.
package com.zenmelin.sdk.base;

import java.util.Locale;

public class LTBaseParam {
    public static final Locale LOCALE_English = Locale.ENGLISH;
    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE;
    public static final Locale LOCALE_ID = new Locale("in", "ID");
    public static final Locale LOCALE_TH = new Locale("th");
    public static final Locale LOCALE_DE = Locale.GERMAN;
    public static final Locale LOCALE_KO = Locale.KOREAN;
    public static final Locale LOCALE_RU = new Locale("ru");
    public static final Locale LOCALE_FR = Locale.FRENCH;
    public static final Locale LOCALE_ES = new Locale("es");
    public static final Locale LOCALE_IT = Locale.ITALIAN;
    public static final Locale LOCALE_PT = new Locale("pt");
    public static final Locale LOCALE_TR = new Locale("tr");
    public static final Locale LOCALE_VI = new Locale("vi");
}
