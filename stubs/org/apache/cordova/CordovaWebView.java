// Stand-in for Cordova's web view, which the host hands to a plugin; no plugin here calls it.
package org.apache.cordova;

public interface CordovaWebView {
}
