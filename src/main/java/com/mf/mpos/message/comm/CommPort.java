package com.mf.mpos.message.comm;

import android.content.Context;

/**
 * Common transport contract: initialize with a context, connect, exchange bytes through
 * offset/count buffers, then release.
 */
public interface CommPort {
    /**
     * Bind application context (required by USB).
     */
    void initialize(Context context);

    /**
     * Connect to a device.
     */
    boolean connect(String address);

    boolean isConnected();

    /**
     * Close the connection.
     */
    void close();
    int write(byte[] data, int offset, int count);

    int available();

    void clearBuffer();

    int read(byte[] data, int offset, int count);

    void release();
}
