/*
 * Stand-in for com.karumi.dexter.MultiplePermissionsReport (Dexter 2.x): the granted answers of
 * one checkPermissions call.
 */
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionGrantedResponse;

import java.util.ArrayList;
import java.util.List;

public final class MultiplePermissionsReport {
    /**
     * This report holds only granted answers; Dexter's report also keeps the denied ones.
     */
    private final List<PermissionGrantedResponse> grantedPermissionResponses = new ArrayList<>();

    public List<PermissionGrantedResponse> getGrantedPermissionResponses() {
        return grantedPermissionResponses;
    }

    void addGrantedPermissionResponse(PermissionGrantedResponse response) {
        grantedPermissionResponses.add(response);
    }
}
