/*
 * Server address constants. HOST can be overridden by the "caidiantong.host" system property and
 * otherwise falls back to a local default.
 */
package com.talrivel.caidiantong.constant;

public class Address {
    public static String HOST = System.getProperty("caidiantong.host", "http://127.0.0.1:8080/");
    public static final String AUTHORIZATION_CODE = "caidiantong-app-key";
    /**
     * IMAGE, SHARE and SHARE_KEY copy HOST once, at class initialisation, so a later change to
     * HOST does not update them.
     */
    public static String IMAGE = HOST;
    public static String SHARE = HOST;
    /**
     * Ends at the shareKey parameter, so the caller appends the key value.
     */
    public static String SHARE_KEY = HOST + "mobile/user/register?shareKey=";
    public static final String PICCACHE = "/EducationNSK/picCache";
}
