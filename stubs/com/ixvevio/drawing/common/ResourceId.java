// Stand-in for the chart library's ResourceId, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A key of a stored resource
// (each instance is its own key).
package com.ixvevio.drawing.common;

public class ResourceId {
}
