/*
 * Stand-in for com.karumi.dexter.PermissionToken (Dexter 2.x): handed to
 * onPermissionRationaleShouldBeShown, which this stand-in never calls (it shows no rationale).
 */
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
