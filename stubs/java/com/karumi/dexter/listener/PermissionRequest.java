/* Stand-in for com.karumi.dexter.listener.PermissionRequest (Dexter 2.x): a permission asked for. */
package com.karumi.dexter.listener;

public final class PermissionRequest {
}
