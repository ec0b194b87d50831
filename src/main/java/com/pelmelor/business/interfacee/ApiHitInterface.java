/*
 * Reports a request's success or failure text along with its request code.
 */
package com.pelmelor.business.interfacee;

public interface ApiHitInterface {
    void onSuccess(String Value, int requestCode);

    void onFail(String value, int requestCode);
}
