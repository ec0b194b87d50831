/*
 * A single no-argument callback that a caller invokes to request a retry.
 */
package com.pelmelor.business.interfacee;

public interface RetryInternet {
    void retry();
}
