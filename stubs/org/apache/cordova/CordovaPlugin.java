// Stand-in for Cordova's plugin base class: the host's side that the plugin extends, with only
// the members the plugin uses. The real framework needs androidx resources that Maven can't build.
package org.apache.cordova;

public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    /**
     * This stub stores the fields here, unlike Cordova, whose initialize is an empty hook and
     * whose privateInitialize sets them.
     */
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    public void onPause(boolean multitasking) {
    }

    public void onResume(boolean multitasking) {
    }

    public void onDestroy() {
    }
}
