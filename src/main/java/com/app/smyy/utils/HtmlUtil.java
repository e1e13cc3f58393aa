package com.app.smyy.utils;

/**
 * Wraps a server HTML fragment into a page for WebView.loadData: a mobile viewport, and images
 * scaled down to the screen width.
 */
public class HtmlUtil {

    public static String appendCss(String html) {
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
