package com.zentaro.montgenevre;

/**
 * Empty class that declares only its name, with no members.
 */
public class DataBindingTriggerClass {
}
