/*
 * Holds the app's colour scheme in one shared instance: the fields start with built-in defaults,
 * setColors overwrites them from the configurator's styles, and screens read them through the
 * getters. Each colour is replaced only when the styles' value parses as an Android colour, so a
 * partial or malformed style keeps the earlier value instead of failing. The instance is created
 * on the first getInstance and kept for the process, so colours stay as set until setColors runs
 * again. addTransperency builds "#AARRGGBB" strings for places that take colour text.
 */
package com.syrivan.skitudelibrary.appcolors;

import android.content.Context;
import android.graphics.Color;

import com.syrivan.core.domain.json.menu.StylesJson;

/**
 * The app's colours, as ARGB ints, set from the configurator's styles.
 */
public class AppColors {
    // Firestore configurator: the colours setColors takes from the styles
    private int primary_color = Color.parseColor("#1565C0");
    private int dark_primary_color = Color.parseColor("#0D47A1");
    private int accent_color = Color.parseColor("#FF6F00");
    private int button_normal = Color.parseColor("#1565C0");
    // Fully transparent white means "no colour set": the home then shows its background image.
    private int background_home = Color.parseColor("#00FFFFFF");
    /**
     * Null until the styles carry a readable colour; getBackgroundResortSelector returns this null
     * as it is, so callers check it before use.
     */
    private Integer backgroundResortSelector = null;
    private int navigationbar_text_color = Color.parseColor("#FFFFFF");
    /**
     * Text twin of navigationbar_text_color; it changes only when a value passes isColor, so it
     * always parses as a colour.
     */
    private String navigationbar_text_color_string = "#FFFFFF";
    private int home_cell_text_color = Color.parseColor("#FFFFFF");
    private String home_cell_text_align = "center";
    private int home_widget_text_color = Color.parseColor("#212121");
    private int home_widget_background_color = Color.parseColor("#FFFFFF");
    private int home_widget_border_color = Color.parseColor("#BDBDBD");
    private int home_widget_descriptive_text_color = Color.parseColor("#616161");
    private int home_widget_inactive_color = Color.parseColor("#9E9E9E");
    private int home_widget_accent_color = Color.parseColor("#1565C0");
    private boolean force_show_all_items = false;

    private static AppColors Instance;

    /**
     * Creates the single instance on the first call; later calls return that same instance
     * whatever context they pass.
     */
    public static AppColors getInstance(Context context) {
        if (Instance == null) {
            Instance = new AppColors();
        }
        return Instance;
    }

    /**
     * Takes every colour the styles carry; an empty or unreadable colour leaves the current one.
     */
    public void setColors(StylesJson styles) {
        primary_color = parse(styles.getPrimary_color(), primary_color);
        dark_primary_color = parse(styles.getDark_primary_color(), dark_primary_color);
        accent_color = parse(styles.getAccent_color(), accent_color);
        button_normal = parse(styles.getButton_normal(), button_normal);
        background_home = parse(styles.getBackground_home(), background_home);
        // Here the fallback may be null, so an unset selector colour stays null rather than
        // getting a default.
        backgroundResortSelector = parse(styles.getBackgroundResortSelector(), backgroundResortSelector);
        navigationbar_text_color = parse(styles.getNavigationbar_text_color(), navigationbar_text_color);
        // Same test that parse applies, so the string and the int form change together.
        if (isColor(styles.getNavigationbar_text_color())) {
            navigationbar_text_color_string = styles.getNavigationbar_text_color();
        }
        home_cell_text_color = parse(styles.getHome_cell_text_color(), home_cell_text_color);
        // Taken as the styles give it, with no check or fallback, unlike the colours around it.
        home_cell_text_align = styles.getHome_cell_text_align();
        home_widget_text_color = parse(styles.getHome_widget_text_color(), home_widget_text_color);
        home_widget_background_color = parse(styles.getHome_widget_background_color(), home_widget_background_color);
        home_widget_border_color = parse(styles.getHome_widget_border_color(), home_widget_border_color);
        home_widget_descriptive_text_color = parse(styles.getHome_widget_descriptive_text_color(), home_widget_descriptive_text_color);
        home_widget_inactive_color = parse(styles.getHome_widget_inactive_color(), home_widget_inactive_color);
        home_widget_accent_color = parse(styles.getHome_widget_accent_color(), home_widget_accent_color);
        force_show_all_items = styles.getForce_show_all_items();
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some colour names such as "red", and
     * throws on anything else, including null or an empty string; any exception counts as not a
     * colour.
     */
    private static boolean isColor(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses twice, once in isColor and once here; the result is boxed so one helper serves both
     * the int fields (unboxed on assignment) and the nullable backgroundResortSelector.
     */
    private static Integer parse(String color, Integer current) {
        return isColor(color) ? Integer.valueOf(Color.parseColor(color)) : current;
    }

    public int getPrimary_color() {
        return primary_color;
    }

    public int getDark_primary_color() {
        return dark_primary_color;
    }

    public int getAccent_color() {
        return accent_color;
    }

    public int getButton_normal() {
        return button_normal;
    }

    public int getBackground_home() {
        return background_home;
    }

    public Integer getBackgroundResortSelector() {
        return backgroundResortSelector;
    }

    public int getNavigationbar_text_color() {
        return navigationbar_text_color;
    }

    public String getNavigationbar_text_color_string() {
        return navigationbar_text_color_string;
    }

    public int getHome_cell_text_color() {
        return home_cell_text_color;
    }

    public String getHome_cell_text_align() {
        return home_cell_text_align;
    }

    public int getHome_widget_text_color() {
        return home_widget_text_color;
    }

    public int getHome_widget_background_color() {
        return home_widget_background_color;
    }

    public int getHome_widget_border_color() {
        return home_widget_border_color;
    }

    public int getHome_widget_descriptive_text_color() {
        return home_widget_descriptive_text_color;
    }

    public int getHome_widget_inactive_color() {
        return home_widget_inactive_color;
    }

    public int getHome_widget_accent_color() {
        return home_widget_accent_color;
    }

    public boolean isForce_show_all_items() {
        return force_show_all_items;
    }

    // resort content screens: a colour with a transparency
    /** "#RRGGBB" (or "#AARRGGBB") as "#AARRGGBB" with alpha at that percentage (0-100). */
    public String addTransperency(String color, int percentage) {
        // Keeps only the last six characters, the RGB part, so an alpha already present is
        // dropped: "#80FF0000" gives "FF0000".
        String rgb = color.substring(color.length() - 6);
        // Alpha is percentage*255/100, rounded: 50 gives 127.5, which rounds to 128, hex 80, so
        // "#1565C0" at 50 becomes "#801565C0"; 0 gives 00 and 100 gives FF.
        return String.format("#%02X%s", Math.round(percentage * 255 / 100f), rgb);
    }
}
