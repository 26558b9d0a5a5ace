package com.syrivan.skitudelibrary;

/**
 * The app's process-wide state, read and set from Java (fields and static methods) and Kotlin.
 */
public class Globalvariables {
}
