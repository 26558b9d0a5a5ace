/*
 * Data-binding id constants; _all, the only one declared, is 0.
 */
package com.zentaro.montgenevre;

public class BR {

  public static final int _all = 0;
}
