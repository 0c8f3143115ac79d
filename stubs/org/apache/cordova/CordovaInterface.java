// Stand-in for Cordova's host interface: hands the app's activity to a plugin.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
