/*
 * Holds the font file names, text sizes, uppercase flags and kerning values for home cells, main
 * tabs and widget titles in one shared object. Callers get it through getInstance, fill it from a
 * StylesJson with setFonts, and then read the values through the getters. Until setFonts or a
 * setter runs, the field initializers below supply the values.
 */
package com.syrivan.skitudelibrary.appfonts;

import android.content.Context;

import com.syrivan.core.domain.json.menu.StylesJson;

public class AppFonts {
    /**
     * These initial values stay in force until setFonts or a setter replaces them; the widget
     * title size starts at 0.
     */
    private String home_font = "Ubuntu-Regular.ttf";
    private int home_font_size = 14;
    private String main_tabs_font = "Ubuntu-Regular.ttf";
    private int main_tabs_font_size = 9;
    private boolean home_cell_text_uppercase = false;
    private double home_cell_text_kerning = 0.0;
    private boolean main_tabs_text_uppercase = false;
    private double main_tabs_text_kerning = 0.0;
    private int widgetTitleFontSize = 0;


    /**
     * Created on the first getInstance call and returned to every later caller, so values set
     * through one caller are seen by all the others.
     */
    private static AppFonts Instance;

    /**
     * The context matters only on the first call, when the instance is built; later calls return
     * the stored object and ignore the argument.
     */
    public static AppFonts getInstance(Context context) {
        if (Instance == null) {
            Instance = new AppFonts(context);
        }
        return Instance;
    }


    /**
     * The constructor is public and keeps nothing from the context, so an object built directly
     * here is separate from the one getInstance hands out.
     */
    public AppFonts(Context context) {


    }

    /**
     * Replaces all nine values in one pass, using the Android-specific getters for the three
     * sizes; a second call overwrites everything again; a null argument throws
     * NullPointerException on the first getter.
     */
    public void setFonts(StylesJson settingsJson) {
        setHome_font(settingsJson.getHome_font());
        setHome_font_size(settingsJson.getHome_font_size_android());
        setWidgetTitleFontSize(settingsJson.getHome_widget_title_font_size_android());
        setMain_tabs_font(settingsJson.getMain_tabs_font());
        setMain_tabs_font_size(settingsJson.getMain_tabs_font_size_android());

        setHome_cell_text_uppercase(settingsJson.getHome_cell_text_uppercase());
        setHome_cell_text_kerning(settingsJson.getHome_cell_text_kerning());

        setMain_tabs_text_uppercase(settingsJson.getMain_tabs_text_uppercase());
        setMain_tabs_text_kerning(settingsJson.getMain_tabs_text_kerning());
    }


    public double getHome_cell_text_kerning() {
        return home_cell_text_kerning;
    }

    public String getHome_font() {
        return home_font;
    }

    public int getHome_font_size() {
        return home_font_size;
    }

    public String getMain_tabs_font() {
        return main_tabs_font;
    }

    public int getMain_tabs_font_size() {
        return main_tabs_font_size;
    }

    public double getMain_tabs_text_kerning() {
        return main_tabs_text_kerning;
    }

    public int getWidgetTitleFontSize() {
        return widgetTitleFontSize;
    }

    public boolean isHome_cell_text_uppercase() {
        return home_cell_text_uppercase;
    }

    public boolean isMain_tabs_text_uppercase() {
        return main_tabs_text_uppercase;
    }

    public void setHome_cell_text_kerning(double home_cell_text_kerning) {
        this.home_cell_text_kerning = home_cell_text_kerning;
    }

    public void setHome_cell_text_uppercase(boolean home_cell_text_uppercase) {
        this.home_cell_text_uppercase = home_cell_text_uppercase;
    }

    public void setHome_font(String home_font) {
        this.home_font = home_font;
    }

    public void setHome_font_size(int home_font_size) {
        this.home_font_size = home_font_size;
    }

    public void setMain_tabs_font(String main_tabs_font) {
        this.main_tabs_font = main_tabs_font;
    }

    public void setMain_tabs_font_size(int main_tabs_font_size) {
        this.main_tabs_font_size = main_tabs_font_size;
    }

    public void setMain_tabs_text_kerning(double main_tabs_text_kerning) {
        this.main_tabs_text_kerning = main_tabs_text_kerning;
    }

    public void setMain_tabs_text_uppercase(boolean main_tabs_text_uppercase) {
        this.main_tabs_text_uppercase = main_tabs_text_uppercase;
    }
    public void setWidgetTitleFontSize(int widgetTitleFontSize) {
        this.widgetTitleFontSize = widgetTitleFontSize;
    }


}
