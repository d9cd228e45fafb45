/*
 * Generic callback giving either a result or the thrown error.
 */
package com.rensafen.aider.database;

public interface DatabaseCallback<T> {
    void onSuccess(T t);
    void onError(Throwable throwable);
}
