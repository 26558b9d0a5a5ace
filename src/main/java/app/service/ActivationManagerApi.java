package app.service;

/**
 * Type under which ActivationManager is handed out; callers cast to ActivationManager.
 */
public interface ActivationManagerApi {
}
