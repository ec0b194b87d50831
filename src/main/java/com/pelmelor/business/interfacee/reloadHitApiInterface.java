/*
 * A single callback that takes a Bundle of arguments and an integer code.
 */
package com.pelmelor.business.interfacee;

import android.os.Bundle;

public interface reloadHitApiInterface {
    void ClicktoApiHit(Bundle bundle, int i);
}
