/* Stand-in for com.karumi.dexter.listener.PermissionGrantedResponse (Dexter 2.x). */
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
    private final String permissionName;

    public PermissionGrantedResponse(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getPermissionName() {
        return permissionName;
    }
}
