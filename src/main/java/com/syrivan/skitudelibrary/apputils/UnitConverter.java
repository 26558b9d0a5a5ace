package com.syrivan.skitudelibrary.apputils;

/**
 * Unit conversions for the imperial unit system.
 */
public class UnitConverter {
    public static int cmToInches(int centimetres) {
        return (int) Math.round(centimetres / 2.54);
    }
}
