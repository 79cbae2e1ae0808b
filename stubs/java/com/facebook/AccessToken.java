/* Stand-in for com.facebook.AccessToken (Facebook SDK): the signed-in user's token. */
package com.facebook;

public final class AccessToken {
}
