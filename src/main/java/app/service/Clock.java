package app.service;

/**
 * Declares one method that returns the current time as a long; no unit is fixed here.
 */
public interface Clock {

    long now();
}
