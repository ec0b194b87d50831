/*
 * A single callback that receives a response string and an integer code.
 */
package com.pelmelor.business.interfacee;

public interface GoInterface {
    void onOutput(String vresponse, int i);
}
