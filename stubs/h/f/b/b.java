/*
 * Stand-in for RxHttp (not served): its cache modes. With REQUEST_NETWORK_FAILED_READ_CACHE a
 * request that fails on the network is answered from the last good response.
 */
package h.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
