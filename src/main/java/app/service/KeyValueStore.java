package app.service;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface KeyValueStore {

    void schedule(String key, long maxAge, Function0<Unit> callback);

    Set<String> getStoredKeys();

    void remove(String key);

    Object fetchData(String key, Continuation continuation);
}
