// Stand-in for the BpPrinter.mylibrary printer SDK's Scrybe, written from its callers in this app; not the library's code.
package BpPrinter.mylibrary;

import java.util.ArrayList;

/**
 * Receives Bluetooth events of the printer SDK. This stand-in runs no discovery (the app lists
 * paired printers only), so it is never called.
 */
public interface Scrybe {

    void onDiscoveryComplete(ArrayList<String> devices);
}
