package app.transport;

import androidx.annotation.NonNull;

/**
 * Information a transport reports about itself; empty while no transport is selected.
 */
public class TransportInfo {

    @NonNull
    public static TransportInfo empty() {
        // Each call builds a new instance. No shared empty object is kept.
        return new TransportInfo();
    }
}
