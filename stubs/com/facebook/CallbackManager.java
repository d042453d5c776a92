/*
 * Stand-in for the Facebook SDK's CallbackManager (not served; Facebook sign-in is not rebuilt).
 * It receives activity results for LoginManager; the stand-in LoginManager never starts an
 * activity, so there is nothing to deliver.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
