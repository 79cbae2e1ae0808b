/*
 * Stand-in for com.facebook.CallbackManager (Facebook SDK; sign-in is an outside service that is
 * not rebuilt): no login activity is started, so it has no result to hand on.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // no login activity is ever started, so no result belongs to it
                    return false;
                }
            };
        }
    }
}
