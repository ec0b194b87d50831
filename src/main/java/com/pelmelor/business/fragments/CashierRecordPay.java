/*
 * Declares an empty fragment with no view, state or behaviour of its own.
 */
package com.pelmelor.business.fragments;

import androidx.fragment.app.Fragment;

public class CashierRecordPay extends Fragment {
}
