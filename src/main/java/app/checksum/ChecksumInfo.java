/*
 * An observable holder for two checksums. The fields start as null and UNKNOWN, and bound views
 * refresh only when notifyPropertyChanged is called after a change.
 */
package app.checksum;

import androidx.databinding.BaseObservable;

/**
 * A downloaded file's MD5 and SHA-256 and whether each is worked out yet.
 */
public final class ChecksumInfo extends BaseObservable {

    public enum State {
        UNKNOWN, CALCULATION, CALCULATED
    }

    public String md5;
    public State md5State = State.UNKNOWN;
    public String sha256;
    public State sha256State = State.UNKNOWN;
}
