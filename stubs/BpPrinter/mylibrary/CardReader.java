// Stand-in for the BpPrinter.mylibrary printer SDK's CardReader, written from its callers in this app; not the library's code.
package BpPrinter.mylibrary;

/**
 * The printer's card reader. This app reads no cards; it only names the track type in the
 * {@link CardScanner#onScanMSR} callback it must implement.
 */
public final class CardReader {

    private CardReader() {
    }

    /** Magnetic-stripe track a swipe was read from; this app uses no track value. */
    public enum CARD_TRACK {
    }
}
