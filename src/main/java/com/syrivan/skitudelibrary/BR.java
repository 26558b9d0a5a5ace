/*
 * Holds integer binding ids; only _all, valued 0, is declared.
 */
package com.syrivan.skitudelibrary;

public class BR {

  public static final int _all = 0;
}
