/*
 * One callback per dialog button, each passed an arbitrary object.
 */
package com.pelmelor.business.interfacee;

public interface DialogInterface {

    void negativeButton(Object object);

    void positiveButton(Object objectPos);
}
