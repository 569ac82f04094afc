// Stand-in for the Baidu speech-translation SDK (com.baidu.translate.asr), which no registry serves: only the
// members this app calls, plus each language's Baidu translate code for the work that connects recognition.
package com.baidu.translate.asr.data;

/** Languages in list order; the screen takes index 0 for Chinese and index 1 for English. */
public enum Language {
    Chinese("中文", "zh"),
    English("英语", "en"),
    Japanese("日语", "jp"),
    Korean("韩语", "kor"),
    French("法语", "fra"),
    Spanish("西班牙语", "spa"),
    German("德语", "de"),
    Russian("俄语", "ru"),
    Portuguese("葡萄牙语", "pt"),
    Italian("意大利语", "it"),
    Thai("泰语", "th"),
    Arabic("阿拉伯语", "ara");

    private final String language;
    private final String abbreviation;

    Language(String language, String abbreviation) {
        this.language = language;
        this.abbreviation = abbreviation;
    }

    /** The Chinese display name. */
    public String getLanguage() {
        return language;
    }

    /** The Baidu translate code, e.g. "zh", "en", "spa". */
    public String getAbbreviation() {
        return abbreviation;
    }

    /** The languages speech can be recognized in (the source list). */
    public static Language[] getAsrAvailableLanguages() {
        return new Language[]{Chinese, English, Japanese, Korean, French, Spanish, German, Russian};
    }
}
