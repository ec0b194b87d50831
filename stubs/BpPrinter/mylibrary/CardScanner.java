// Stand-in for the BpPrinter.mylibrary printer SDK's CardScanner, written from its callers in this app; not the library's code.
package BpPrinter.mylibrary;

/**
 * Receives what the printer's card reader scans. This stand-in scans nothing, so these are never
 * called; the app implements them empty.
 */
public interface CardScanner {

    void onScanMSR(String data, CardReader.CARD_TRACK track);

    void onScanDLCard(String data);

    void onScanRCCard(String data);

    void onScanRFD(String data);

    void onScanPacket(String data);

    void onScanFwUpdateRespPacket(byte[] packet);
}
