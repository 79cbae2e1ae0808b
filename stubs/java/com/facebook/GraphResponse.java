/* Stand-in for com.facebook.GraphResponse (Facebook SDK): the answer to a Graph request. */
package com.facebook;

public class GraphResponse {
}
