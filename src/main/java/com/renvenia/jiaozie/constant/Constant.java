package com.renvenia.jiaozie.constant;

public class Constant {
    /**
     * The current subject; the subject chooser sets both.
     */
    public static String SUBJECT_CODE = "01";
    public static String SUBJECT_NAME = "软件设计师";
    /**
     * Base address of the server, a setting: the system property server.url, else this machine.
     */
    public static String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    public static String TOKEN_TAG() {
        return "token";
    }

    /**
     * Web pages are served under the same server.
     */
    public static String XISAIWANG_URL() {
        return SERVER_URL + "web/";
    }
}
