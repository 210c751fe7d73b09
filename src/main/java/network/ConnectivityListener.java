package network;

/**
 * A screen that NetworkChangeReceiver keeps informed of the connection state.
 */
public interface ConnectivityListener {
}
