package app.service;

/**
 * Type under which TokenValidatorImpl is handed out; callers cast to TokenValidatorImpl.
 */
public interface TokenValidator {
}
